// Stand-in for the AdMob mediation extras of the Millennial Media adapter.
package com.google.ads.mediation.millennial;

public final class MillennialAdapterExtras {

    private int incomeInUsDollars;

    public MillennialAdapterExtras setIncomeInUsDollars(int income) {
        incomeInUsDollars = income;
        return this;
    }
}
