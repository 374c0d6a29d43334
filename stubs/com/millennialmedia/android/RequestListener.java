// Stand-in for the Millennial Media SDK's request listener.
package com.millennialmedia.android;

public interface RequestListener {

    void MMAdOverlayLaunched(MMAd ad);

    void MMAdRequestIsCaching(MMAd ad);

    void onSingleTap(MMAd ad);

    void requestCompleted(MMAd ad);

    void requestFailed(MMAd ad, MMException exception);

    void MMAdOverlayClosed(MMAd ad);
}
