/*
 * Supplies the slides of an auto-scrolling offer banner through EndlessAutoScrollAdapter.
 * onSetView names the slide2 layout, and onBindView fills the slide at actual_position from the
 * offer list. A slide with an image URL loads it with Glide from BASE_URL plus that path. Tapping
 * a slide opens AppWebView for offer type 1; any other type opens CartActivity with the coupon and
 * pack id and first reports a banner_click event to AppController and MoEngage. Any exception
 * during binding is printed and the slide is left partly bound.
 */
package com.app.EdugorillaTest1.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.Modals.Offer_Pack_Details;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Views.AppWebView;
import com.app.EdugorillaTest1.Views.CartActivity;
import com.bumptech.glide.Glide;
import com.moe.pushlibrary.MoEHelper;

import com.endless.autoscroll.EndlessAutoScrollAdapter;
import com.moengage.core.Properties;

import java.util.ArrayList;

public class OfferView extends EndlessAutoScrollAdapter {

    public Context context;
    public ArrayList<Offer_Pack_Details> offer_pack_details;

    /**
     * The raw list goes to the base class and, without a check, to offer_pack_details, so every
     * element must be an Offer_Pack_Details for the reads in onBindView to work.
     */
    public OfferView(Context context, ArrayList list, Boolean isInfinite) {
        super(context, list, isInfinite);
        offer_pack_details = list;
        this.context = context;

    }

    @Override
    public int onSetView() {
        return R.layout.slide2;
    }


    /**
     * actual_position indexes offer_pack_details directly, so the base class must pass a value
     * within the list's size.
     */
    @Override
    public void onBindView(EndlessAutoScrollAdapter.ViewHolder holder, final int actual_position) {

        Drawable drawable1 = context.getResources().getDrawable(R.drawable.offer_back1);
        Drawable drawable2 = context.getResources().getDrawable(R.drawable.offer_back2);
        Drawable drawable3 = context.getResources().getDrawable(R.drawable.offer_back3);

        RelativeLayout rv_main = holder.itemView.findViewById(R.id.rv_main);


        // Image loading and the click setup share one try block; an exception prints its stack
        // trace and skips every remaining step, including attaching the listener.
        try{
            rv_main.setVisibility(View.VISIBLE);

            ImageView blur_back2 = holder.itemView.findViewById(R.id.blur_back2);


            // Only a non-null image URL changes the image view; with null, no visibility, picture
            // or scale type is set on it here.
            if (offer_pack_details.get(actual_position).getImage_url() != null) {
                blur_back2.setVisibility(View.VISIBLE);

                Glide.with(context)
                        .load(context.getResources().getString(R.string.BASE_URL)
                                +offer_pack_details.get(actual_position).getImage_url()).into(blur_back2);
                blur_back2.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            else{

                GradientDrawable gd = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{-689152, -10011977});

                GradientDrawable gd1 = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{-16743537, 8172354});

                GradientDrawable gd2 = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{-16743537, -10011977});

                GradientDrawable gd3 = new GradientDrawable(
                        GradientDrawable.Orientation.TOP_BOTTOM,
                        new int[]{-8604862, -689152});

            }

            // The listener is attached whatever the image state and reads the offer at
            // actual_position only when the slide is tapped.
            blur_back2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // Type 1 is a link offer: a target URL that is empty or equals "null" in any
                    // letter case makes the tap do nothing; otherwise AppWebView opens with that
                    // URL and the title "Welcome".
                    if(offer_pack_details.get(actual_position).getOffer_type()==1){
                        if (offer_pack_details.get(actual_position).getTarget_url().equalsIgnoreCase("null")
                                || offer_pack_details.get(actual_position).getTarget_url().equalsIgnoreCase("") ) {
                            return;
                        }

                        intent = new Intent(context, AppWebView.class);
                        intent.putExtra("url",offer_pack_details.get(actual_position).getTarget_url());
                        intent.putExtra("title","Welcome");

                    }else{

                        // Every other offer type opens the cart with the coupon code and the pack
                        // id passed as a string.
                        intent = new Intent(context, CartActivity.class);
                        intent.putExtra("coupon",offer_pack_details.get(actual_position).getCoupan_code());
                        intent.putExtra("pack_id",String.valueOf(offer_pack_details.get
                                (actual_position).getPackageId()));

                        //events
                        Bundle bundle = new Bundle();
                        // The pack id, image path and coupon go into a Bundle for
                        // AppController.logFacebookEvent and into MoEngage Properties, which also
                        // carry the app name and package; both are sent under the name
                        // banner_click.
                        bundle.putString("pack_id",
                                offer_pack_details.get(actual_position).getPackageId());
                        bundle.putString("offer_image",
                                offer_pack_details.get(actual_position).getImage_url());
                        bundle.putString("coupon",
                                offer_pack_details.get(actual_position).getCoupan_code());

                        AppController.logFacebookEvent(bundle,
                                "banner_click");

                        //moengage
                        Properties eventAttributes = new Properties();
                        eventAttributes.addAttribute("pack_id",
                                offer_pack_details.get(actual_position).getPackageId());
                        eventAttributes.addAttribute("offer_image",
                                offer_pack_details.get(actual_position).getImage_url());
                        eventAttributes.addAttribute("coupon",
                                offer_pack_details.get(actual_position).getCoupan_code());
                        eventAttributes.addAttribute("app_name", context.getString(R.string.app_name));
                        eventAttributes.addAttribute("app_package", context.getPackageName());
                        MoEHelper.getInstance(context.getApplicationContext()).trackEvent(
                                "banner_click", eventAttributes);

                    }

                    // Reached only on the two paths that built an intent; the empty-URL case
                    // returned earlier.
                    context.startActivity(intent);
                }
            });

        }catch(Exception e){
            e.printStackTrace();
        }

    }

}
