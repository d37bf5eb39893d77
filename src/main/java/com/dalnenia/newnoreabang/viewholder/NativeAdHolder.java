/*
 * Renders a Google Mobile Ads NativeAd inside a NativeAdView row. The headline is always set.
 * Body, call-to-action and icon are each hidden with GONE when the ad lacks them, so the row
 * collapses around missing parts. The asset views are then registered with the NativeAdView, and
 * the ad is attached last. The list listener and position are not used.
 */
package com.dalnenia.newnoreabang.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalnenia.newnoreabang.adapter.ListOnItemClickListener;

public class NativeAdHolder extends BaseViewHolder {
    public final NativeAdView adView;
    public final ImageView ad_app_icon;
    public final TextView ad_headline;
    public final TextView ad_body;
    public final TextView ad_call_to_action;

    public NativeAdHolder(View itemView) {
        super(itemView);

        adView = itemView.findViewById(2131362233);
        ad_app_icon = itemView.findViewById(2131361861);
        ad_headline = itemView.findViewById(2131361864);
        ad_body = itemView.findViewById(2131361862);
        ad_call_to_action = itemView.findViewById(2131361863);
    }

    @Override
    public final void onBindView(Object data, Context context, int position, ListOnItemClickListener listener) {
        NativeAd nativeAd = (NativeAd) data;

        String headline = nativeAd.getHeadline();
        ad_headline.setText(headline);

        // Visibility is set in both branches because a recycled holder may still carry the state
        // of an earlier ad.
        if (nativeAd.getBody() == null) {
            ad_body.setVisibility(View.GONE);
        } else {
            ad_body.setVisibility(View.VISIBLE);
            String body = nativeAd.getBody();
            ad_body.setText(body);
        }

        if (nativeAd.getCallToAction() == null) {
            ad_call_to_action.setVisibility(View.GONE);
        } else {
            ad_call_to_action.setVisibility(View.VISIBLE);
            String cta = nativeAd.getCallToAction();
            ad_call_to_action.setText(cta);
        }

        if (nativeAd.getIcon() == null) {
            ad_app_icon.setVisibility(View.GONE);
        } else {
            ad_app_icon.setImageDrawable(nativeAd.getIcon().getDrawable());
            ad_app_icon.setVisibility(View.VISIBLE);
        }

        // Assign native ad object to the native view.
        adView.setIconView(ad_app_icon);
        adView.setHeadlineView(ad_headline);
        adView.setBodyView(ad_body);
        adView.setCallToActionView(ad_call_to_action);
        // setNativeAd comes after the set*View calls, so the ad view already knows which child
        // views hold each asset when the ad is attached.
        adView.setNativeAd(nativeAd);
    }
}
