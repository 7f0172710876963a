// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.dvb.ui;

/**
 * A compositing rule and an alpha.
 */
public final class DVBAlphaComposite {
    private final int rule;
    private final float alpha;

    private DVBAlphaComposite(int rule, float alpha) {
        this.rule = rule;
        this.alpha = alpha;
    }

    public static DVBAlphaComposite getInstance(int rule, float alpha) {
        return new DVBAlphaComposite(rule, alpha);
    }
}
