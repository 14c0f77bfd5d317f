// Stand-in for ironSource's offerwall listener.
package com.ironsource.mediationsdk.sdk;

public interface OfferwallListener {
    /**
     * Returns true when the credits were taken.
     */
    boolean onOfferwallAdCredit(int credits, int totalCredits, boolean totalCreditsFlag);
}
