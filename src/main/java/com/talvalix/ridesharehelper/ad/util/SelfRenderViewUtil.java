/*
 * Binds native ad material into the self-render layout. Through prepareInfo it tells the SDK which
 * views take clicks, which is the call-to-action and which closes the ad. The layout must contain
 * every id looked up here.
 */
package com.talvalix.ridesharehelper.ad.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.talvalix.ridesharehelper.R;

import java.util.ArrayList;
import java.util.List;

public class SelfRenderViewUtil {

    /** Fills layout_native_self from the ad's material and records its click, CTA and close views. */
    public static void bindSelfRenderView(Context context, ATNativeMaterial material, View selfRenderView, ATNativePrepareInfo prepareInfo) {
        TextView title = selfRenderView.findViewById(R.id.native_ad_title);
        TextView desc = selfRenderView.findViewById(R.id.native_ad_desc);
        ImageView image = selfRenderView.findViewById(R.id.native_ad_image);
        TextView cta = selfRenderView.findViewById(R.id.native_ad_install_btn);
        title.setText(material.getTitle());
        desc.setText(material.getDescriptionText());
        image.setImageDrawable(material.getMainImage());
        cta.setText(material.getCallToActionText());

        // Title, description, image and button all count as click targets. The close view is kept
        // out of this list and registered on its own.
        List<View> clickViews = new ArrayList<>();
        clickViews.add(title);
        clickViews.add(desc);
        clickViews.add(image);
        clickViews.add(cta);
        prepareInfo.setClickViewList(clickViews);
        prepareInfo.setCtaView(cta);
        prepareInfo.setCloseView(selfRenderView.findViewById(R.id.native_ad_close));
    }
}
