/*
 * Adds the view passed to a into invite.bannerView. The method b ignores its argument, so nothing
 * is added in that case.
 */
package app.handlers;

import valnotia.social.traffic.exchange.Invite;

public class InviteBannerListener extends b.a.a.h {
    public final Invite invite;
    public InviteBannerListener(Invite invite) { this.invite = invite; }

    @Override
    public void a(b.a.a.g adView) { invite.bannerView.addView(adView); }

    @Override
    public void b(b.a.a.p loadAdError) {}
}
