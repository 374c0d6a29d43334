/*
 * Robolectric test that runs the game activity through setup. It checks that the activity's layout
 * is the first child of the content view and that AdsInterface returns this activity as its
 * current one.
 */
package com.albezo.ct;

import static org.junit.Assert.assertSame;

import android.view.ViewGroup;

import com.valredor.lib.AdsInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void startShowsTheGameLayoutAndBecomesTheAdsActivity() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(activity.getLayout(), content.getChildAt(0));
        assertSame(activity, AdsInterface.getActivity());
    }
}
