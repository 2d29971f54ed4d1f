/*
 * Runs a four-page swipe-through introduction on a WoWoViewPager, where scrolling between pages
 * drives keyframed translation, scale and alpha changes on views placed over the pager. onCreate
 * binds the views, sends a screen-view hit through the analytics tracker and reads the screen
 * size. It then picks one of two four-layout sets by package name and hands it to the inner
 * adapter before registering animators. The default branch (addAnimations) moves five images, five
 * Lottie views, a figure image, four layer views and two buttons. The school branch
 * (addAnimationsForSchool) animates only the layer views and its own button, and both branches
 * wire their buttons through sendToNextActivity.
 */
package com.app.EdugorillaTest1.Views;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.app.EdugorillaTest1.Application.AppController;
import com.app.EdugorillaTest1.CustomViews.MyBounceInterpolator;
import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.Utils;
import com.app.EdugorillaTest1.R;
import com.facebook.CallbackManager;
import com.facebook.login.LoginManager;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.api.GoogleApiClient;
import com.nightonke.wowoviewpager.WoWoViewPager;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import com.nightonke.wowoviewpager.Animation.ViewAnimation;
import com.nightonke.wowoviewpager.Animation.WoWoAlphaAnimation;
import com.nightonke.wowoviewpager.Animation.WoWoScaleAnimation;
import com.nightonke.wowoviewpager.Animation.WoWoTranslationAnimation;

public class SliderActivity extends AppCompatActivity {
    /**
     * Set to this activity in onCreate; the package-name check and the click listener from
     * sendToNextActivity both read it.
     */
    public Context context;
    /**
     * OBJECTS
     */
    public ProgressDialog social_progress;

    public GoogleApiClient mGoogleApiClient;
    public final int RC_SIGN_IN = 7;

    /**
     * Shown and given a click listener only in addAnimations, though onCreate starts the bounce
     * animation on it in both branches.
     */
    @BindView(R.id.btn_continue)
    public Button btn_continue;
    /**
     * Hidden at the start of onCreate; only the last line of addAnimations makes it visible again,
     * after the pager's animators are ready.
     */
    @BindView(R.id.rl_content)
    public RelativeLayout rl_content;
    /**
     * Each ViewAnimation added to this pager gets its keyframes played as the user scrolls, keyed
     * by the page index given to each builder.
     */
    @BindView(R.id.viewPager)
    public WoWoViewPager viewPager;
    /**
     * img1 to img5 each get two animators in addAnimations: one translation animator with a
     * keyframe for each of pages 0 to 3, and a separate one that scales the image from 1.0 to 0.6
     * during page 2.
     */
    @BindView(R.id.imageView1)
    public ImageView img1;
    @BindView(R.id.imageView2)
    public ImageView img2;
    @BindView(R.id.imageView3)
    public ImageView img3;
    @BindView(R.id.imageView4)
    public ImageView img4;
    @BindView(R.id.imageView5)
    public ImageView img5;

    /**
     * The four layer views take turns at scale 1.5: layer n is enlarged while page n-1 is shown
     * and shrinks back to 1.0 as the pager leaves that page.
     */
    @BindView(R.id.view_layer_one)
    public View view_p_1;
    @BindView(R.id.view_layer_two)
    public View view_p_2;
    @BindView(R.id.view_layer_three)
    public View view_p_3;
    @BindView(R.id.view_layer_four)
    public View view_p_4;

    /**
     * Shrinks from scale 1.0 to 0.0 during page 2, while btn_continue grows, and leads to the same
     * screen as btn_continue.
     */
    @BindView(R.id.skip)
    public TextView skip;

    /**
     * Starts with translation (screenW, screenH) and only moves from page 1 on, leaving on page 3
     * like the images.
     */
    @BindView(R.id.doctor)
    public ImageView doctor;

    //Adding Anim view
    @BindView(R.id.lottie01)
    public LottieAnimationView anim_view1;
    @BindView(R.id.lottie02)
    public LottieAnimationView anim_view2;
    @BindView(R.id.lottie03)
    public LottieAnimationView anim_view3;
    @BindView(R.id.lottie04)
    public LottieAnimationView anim_view4;
    @BindView(R.id.lottie05)
    public LottieAnimationView anim_view5;

    //Adding Btn
    @BindView(R.id.btn_home)
    public Button btn_continue_gfs;
    /**
     * Variables
     */
    public int screenW, screenH;
    /**
     * Layout resource ids, one for each pager page; the adapter uses its length as the page count,
     * so it must be assigned before setAdapter is called.
     */
    public int[] layouts;
    /**
     * Passed to every translation builder's ease() in addAnimations, so changing it changes the
     * easing of all of them at once.
     */
    public int ease = 30;
    public int p = 0;

    public CallbackManager callbackManager;
    public LoginManager loginManager;
    /**
     * Set in onCreate from the application object and used there once, for the screen-view hit.
     */
    public Tracker mTracker;

    /**
     * Each ViewAnimation wraps one view, and each keyframe added to it is tied to a page index n:
     * it runs from its from values to its to values while the pager scrolls from page n toward
     * n+1. A keyframe's from values repeat the previous keyframe's to values, so the view
     * continues from where it stopped instead of jumping. Translation and scale for the same view
     * are kept in separate animators, and nothing built here has any effect until it is registered
     * with viewPager near the end.
     */
    private void addAnimations() {
        // Visibility alone does not decide what is seen here; the keyframes then place the figure
        // and size the button page by page.
        doctor.setVisibility(View.VISIBLE);
        btn_continue.setVisibility(View.VISIBLE);
        // Skip and continue get the same listener, so both leave the slider for the same
        // destination.
        sendToNextActivity(btn_continue);
        sendToNextActivity(skip);
        // On a 1080 x 1920 screen img1 comes in on page 0 from x 1080 to 108 at y 192, holds
        // through page 1, drops to y 288 during page 2, and page 3 sends it to x -1080, off the
        // left edge.
        ViewAnimation imgAnimator_1 = new ViewAnimation(img1);
        WoWoTranslationAnimation.Builder frameTranslatex = new WoWoTranslationAnimation.Builder();
        frameTranslatex.page = 0;
        frameTranslatex.fromX((float) screenW);
        frameTranslatex.toX(0.1f * screenW);
        frameTranslatex.fromY(screenH * 0.1f);
        frameTranslatex.toY(screenH * 0.1f);
        frameTranslatex.ease(ease);
        imgAnimator_1.add(frameTranslatex.build());
        // A new builder for each keyframe, so no value set for an earlier page carries into the
        // next one.
        frameTranslatex = WoWoTranslationAnimation.builder();
        frameTranslatex.page(1);
        frameTranslatex.fromX(0.1f * screenW);
        frameTranslatex.toX(0.1f * screenW);
        frameTranslatex.fromY(0.1f * screenH);
        frameTranslatex.toY(0.1f * screenH);
        frameTranslatex.ease(ease);
        imgAnimator_1.add(frameTranslatex.build());
        frameTranslatex = WoWoTranslationAnimation.builder();
        frameTranslatex.page(2);
        frameTranslatex.fromX(0.1f * screenW);
        frameTranslatex.toX(0.1f * screenW);
        frameTranslatex.fromY(0.1f * screenH);
        frameTranslatex.toY(0.15f * screenH);
        frameTranslatex.ease(ease);
        imgAnimator_1.add(frameTranslatex.build());
        frameTranslatex = WoWoTranslationAnimation.builder();
        frameTranslatex.page(3);
        frameTranslatex.fromX(0.1f * screenW);
        frameTranslatex.toX((float) -screenW);
        frameTranslatex.fromY(0.15f * screenH);
        frameTranslatex.toY(0.15f * screenH);
        frameTranslatex.ease(ease);
        imgAnimator_1.add(frameTranslatex.build());
        // Scales img1 from 1.0 to 0.6 during page 2, the same page in which its translation moves
        // it, so it arrives at its page-3 spot already shrunk.
        ViewAnimation imageScalePageOne = new ViewAnimation(img1);
        WoWoScaleAnimation.Builder scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(0.6);
        imageScalePageOne.add(scaleBuilder.build());


        // With screenW 1080 and screenH 1920, img2 lands at x 810, y 288 on page 0, moves to x
        // 432, y 192 on page 1, then to x 108, y 480 on page 2 before leaving on page 3.
        ViewAnimation imgAnimator_2 = new ViewAnimation(img2);
        WoWoTranslationAnimation.Builder frameTranslatex_2 = WoWoTranslationAnimation.builder();
        frameTranslatex_2.page(0);
        frameTranslatex_2.fromX((float) screenW);
        frameTranslatex_2.toX(0.75f * screenW);
        frameTranslatex_2.fromY(0.15f * screenH);
        frameTranslatex_2.toY(0.15f * screenH);
        frameTranslatex_2.ease(ease);
        imgAnimator_2.add(frameTranslatex_2.build());
        frameTranslatex_2 = WoWoTranslationAnimation.builder();
        frameTranslatex_2.page(1);
        frameTranslatex_2.fromX(0.75f * screenW);
        frameTranslatex_2.toX(0.4f * screenW);
        frameTranslatex_2.fromY(0.15f * screenH);
        frameTranslatex_2.toY(0.1f * screenH);
        frameTranslatex_2.ease(ease);
        imgAnimator_2.add(frameTranslatex_2.build());
        frameTranslatex_2 = WoWoTranslationAnimation.builder();
        frameTranslatex_2.page(2);
        frameTranslatex_2.fromX(0.4f * screenW);
        frameTranslatex_2.toX(0.1f * screenW);
        frameTranslatex_2.fromY(0.1f * screenH);
        frameTranslatex_2.toY(0.25f * screenH);
        frameTranslatex_2.ease(ease);
        imgAnimator_2.add(frameTranslatex_2.build());
        frameTranslatex_2 = WoWoTranslationAnimation.builder();
        frameTranslatex_2.page(3);
        frameTranslatex_2.fromX(0.1f * screenW);
        frameTranslatex_2.toX((float) -screenW);
        frameTranslatex_2.fromY(0.25f * screenH);
        frameTranslatex_2.toY(0.25f * screenH);
        frameTranslatex_2.ease(ease);
        imgAnimator_2.add(frameTranslatex_2.build());
        ViewAnimation imageScalePageTwo = new ViewAnimation(img2);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(0.6);
        imageScalePageTwo.add(scaleBuilder.build());

        // img3 swings right and up on page 1, from 0.15 to 0.7 of the width and from 0.3 to 0.1 of
        // the height, then comes back to 0.1 of the width at 0.35 of the height on page 2.
        ViewAnimation imgAnimator_3 = new ViewAnimation(img3);
        WoWoTranslationAnimation.Builder frameTranslatex_3 = WoWoTranslationAnimation.builder();
        frameTranslatex_3.page(0);
        frameTranslatex_3.fromX((float) screenW);
        frameTranslatex_3.toX(0.15f * screenW);
        frameTranslatex_3.fromY(0.3f * screenH);
        frameTranslatex_3.toY(0.3f * screenH);
        frameTranslatex_3.ease(ease);
        imgAnimator_3.add(frameTranslatex_3.build());
        frameTranslatex_3 = WoWoTranslationAnimation.builder();
        frameTranslatex_3.page(1);
        frameTranslatex_3.fromX(0.15f * screenW);
        frameTranslatex_3.toX(0.7f * screenW);
        frameTranslatex_3.fromY(0.3f * screenH);
        frameTranslatex_3.toY(0.1f * screenH);
        frameTranslatex_3.ease(ease);
        imgAnimator_3.add(frameTranslatex_3.build());
        frameTranslatex_3 = WoWoTranslationAnimation.builder();
        frameTranslatex_3.page(2);
        frameTranslatex_3.fromX(0.7f * screenW);
        frameTranslatex_3.toX(0.1f * screenW);
        frameTranslatex_3.fromY(0.1f * screenH);
        frameTranslatex_3.toY(0.35f * screenH);
        frameTranslatex_3.ease(ease);
        imgAnimator_3.add(frameTranslatex_3.build());
        frameTranslatex_3 = WoWoTranslationAnimation.builder();
        frameTranslatex_3.page(3);
        frameTranslatex_3.fromX(0.1f * screenW);
        frameTranslatex_3.toX((float) -screenW);
        frameTranslatex_3.fromY(0.35f * screenH);
        frameTranslatex_3.toY(0.35f * screenH);
        frameTranslatex_3.ease(ease);
        imgAnimator_3.add(frameTranslatex_3.build());
        ViewAnimation imageScalePageThree = new ViewAnimation(img3);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(0.6);
        imageScalePageThree.add(scaleBuilder.build());

        // img4 holds its x during page 1 and only rises, from 0.5 to 0.35 of the height; page 2
        // ends it at 0.38 of the width and 0.15 of the height, which page 3 starts from.
        ViewAnimation imgAnimator_4 = new ViewAnimation(img4);
        WoWoTranslationAnimation.Builder frameTranslatex_4 = WoWoTranslationAnimation.builder();
        frameTranslatex_4.page(0);
        frameTranslatex_4.fromX((float) screenW);
        frameTranslatex_4.toX(0.25f * screenW);
        frameTranslatex_4.fromY(0.5f * screenH);
        frameTranslatex_4.toY(0.5f * screenH);
        frameTranslatex_4.ease(ease);
        imgAnimator_4.add(frameTranslatex_4.build());
        frameTranslatex_4 = WoWoTranslationAnimation.builder();
        frameTranslatex_4.page(1);
        frameTranslatex_4.fromX(0.25f * screenW);
        frameTranslatex_4.toX(0.25f * screenW);
        frameTranslatex_4.fromY(0.5f * screenH);
        frameTranslatex_4.toY(0.35f * screenH);
        frameTranslatex_4.ease(ease);
        imgAnimator_4.add(frameTranslatex_4.build());
        frameTranslatex_4 = WoWoTranslationAnimation.builder();
        frameTranslatex_4.page(2);
        frameTranslatex_4.fromX(0.25f * screenW);
        frameTranslatex_4.toX(0.38f * screenW);
        frameTranslatex_4.fromY(0.35f * screenH);
        frameTranslatex_4.toY(0.15f * screenH);
        frameTranslatex_4.ease(ease);
        imgAnimator_4.add(frameTranslatex_4.build());
        frameTranslatex_4 = WoWoTranslationAnimation.builder();
        frameTranslatex_4.page(3);
        frameTranslatex_4.fromX(0.38f * screenW);
        frameTranslatex_4.toX((float) -screenW);
        frameTranslatex_4.fromY(0.15f * screenH);
        frameTranslatex_4.toY(0.15f * screenH);
        frameTranslatex_4.ease(ease);
        imgAnimator_4.add(frameTranslatex_4.build());
        ViewAnimation imageScalePageFour = new ViewAnimation(img4);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(0.6);
        imageScalePageFour.add(scaleBuilder.build());

        // img5 ends page 2 at 0.38 of the width like img4, but at 0.25 of the height, one row
        // below it.
        ViewAnimation imgAnimator_5 = new ViewAnimation(img5);
        WoWoTranslationAnimation.Builder frameTranslatex_5 = WoWoTranslationAnimation.builder();
        frameTranslatex_5.page(0);
        frameTranslatex_5.fromX((float) screenW);
        frameTranslatex_5.toX(0.6f * screenW);
        frameTranslatex_5.fromY(0.45f * screenH);
        frameTranslatex_5.toY(0.45f * screenH);
        frameTranslatex_5.ease(ease);
        imgAnimator_5.add(frameTranslatex_5.build());
        frameTranslatex_5 = WoWoTranslationAnimation.builder();
        frameTranslatex_5.page(1);
        frameTranslatex_5.fromX(0.6f * screenW);
        frameTranslatex_5.toX(0.55f * screenW);
        frameTranslatex_5.fromY(0.45f * screenH);
        frameTranslatex_5.toY(0.35f * screenH);
        frameTranslatex_5.ease(ease);
        imgAnimator_5.add(frameTranslatex_5.build());
        frameTranslatex_5 = WoWoTranslationAnimation.builder();
        frameTranslatex_5.page(2);
        frameTranslatex_5.fromX(0.55f * screenW);
        frameTranslatex_5.toX(0.38f * screenW);
        frameTranslatex_5.fromY(0.35f * screenH);
        frameTranslatex_5.toY(0.25f * screenH);
        frameTranslatex_5.ease(ease);
        imgAnimator_5.add(frameTranslatex_5.build());
        frameTranslatex_5 = WoWoTranslationAnimation.builder();
        frameTranslatex_5.page(3);
        frameTranslatex_5.fromX(0.38f * screenW);
        frameTranslatex_5.toX((float) -screenW);
        frameTranslatex_5.fromY(0.25f * screenH);
        frameTranslatex_5.toY(0.25f * screenH);
        frameTranslatex_5.ease(ease);
        imgAnimator_5.add(frameTranslatex_5.build());
        ViewAnimation imageScalePageFive = new ViewAnimation(img5);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(0.6);
        imageScalePageFive.add(scaleBuilder.build());

        //doctor animation
        ViewAnimation doctorImageTranslate = new ViewAnimation(doctor);
        WoWoTranslationAnimation.Builder frameTranslatex_6 = WoWoTranslationAnimation.builder();
        frameTranslatex_6.page(0);
        frameTranslatex_6.fromX((float) screenW);
        frameTranslatex_6.toX((float) screenW);
        frameTranslatex_6.fromY((float) screenH);
        frameTranslatex_6.toY((float) screenH);
        frameTranslatex_6.ease(ease);
        doctorImageTranslate.add(frameTranslatex_6.build());
        frameTranslatex_6 = WoWoTranslationAnimation.builder();
        frameTranslatex_6.page(1);
        frameTranslatex_6.fromX((float) screenW);
        frameTranslatex_6.toX((float) screenW);
        frameTranslatex_6.fromY((float) screenH);
        frameTranslatex_6.toY(0.15f * screenH);
        frameTranslatex_6.ease(ease);
        doctorImageTranslate.add(frameTranslatex_6.build());
        frameTranslatex_6 = WoWoTranslationAnimation.builder();
        frameTranslatex_6.page(2);
        frameTranslatex_6.fromX((float) screenW);
        frameTranslatex_6.toX(0.6f * screenW);
        frameTranslatex_6.fromY(0.15f * screenH);
        frameTranslatex_6.toY(0.15f * screenH);
        frameTranslatex_6.ease(ease);
        doctorImageTranslate.add(frameTranslatex_6.build());
        frameTranslatex_6 = WoWoTranslationAnimation.builder();
        frameTranslatex_6.page(3);
        frameTranslatex_6.fromX(0.6f * screenW);
        frameTranslatex_6.toX((float) -screenW);
        frameTranslatex_6.fromY(0.15f * screenH);
        frameTranslatex_6.toY(0.15f * screenH);
        frameTranslatex_6.ease(ease);
        doctorImageTranslate.add(frameTranslatex_6.build());

        // lottie animation 1
        ViewAnimation lottieAnimationView1 = new ViewAnimation(anim_view1);
        WoWoAlphaAnimation.Builder alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(0);
        alphaBuilder.from(0.0f);
        alphaBuilder.to(0.0f);
        lottieAnimationView1.add(alphaBuilder.build());
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(1);
        alphaBuilder.from(0.0f);
        alphaBuilder.to(1.0f);
        lottieAnimationView1.add(alphaBuilder.build());
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(2);
        alphaBuilder.from(1.0f);
        alphaBuilder.to(1.0f);
        lottieAnimationView1.add(alphaBuilder.build());
        // Translation keyframes go into the same animator as the alpha ones; one ViewAnimation can
        // hold keyframes of several kinds for the same page.
        WoWoTranslationAnimation.Builder frameTranslateAnim1 = WoWoTranslationAnimation.builder();
        frameTranslateAnim1.page(0);
        frameTranslateAnim1.fromX((float) screenW);
        frameTranslateAnim1.toX(0.1f * screenW);
        frameTranslateAnim1.fromY((float) screenH);
        frameTranslateAnim1.toY(0.1f * screenH);
        frameTranslateAnim1.ease(ease);
        lottieAnimationView1.add(frameTranslateAnim1.build());
        frameTranslateAnim1 = WoWoTranslationAnimation.builder();
        // At the end of page 1 this view sits at y 0.2 of the height, 0.1 of the height below
        // img1, which is at (0.1, 0.1) of the screen size then; the other four Lottie views keep
        // the same gap under their images.
        frameTranslateAnim1.page(1);
        frameTranslateAnim1.fromX(0.1f * screenW);
        frameTranslateAnim1.toX(0.1f * screenW);
        frameTranslateAnim1.fromY(0.1f * screenH);
        frameTranslateAnim1.toY(0.2f * screenH);
        frameTranslateAnim1.ease(ease);
        lottieAnimationView1.add(frameTranslateAnim1.build());
        frameTranslateAnim1 = WoWoTranslationAnimation.builder();
        // At the end of page 2 it is at (0.23, 0.15), beside img1 at (0.1, 0.15): the same y and
        // 0.13 of the width further right. The later Lottie views pair with their images the same
        // way.
        frameTranslateAnim1.page(2);
        frameTranslateAnim1.fromX(0.1f * screenW);
        frameTranslateAnim1.toX(0.23f * screenW);
        frameTranslateAnim1.fromY(0.2f * screenH);
        frameTranslateAnim1.toY(0.15f * screenH);
        frameTranslateAnim1.ease(ease);
        lottieAnimationView1.add(frameTranslateAnim1.build());
        frameTranslateAnim1 = WoWoTranslationAnimation.builder();
        frameTranslateAnim1.page(3);
        frameTranslateAnim1.fromX(0.23f * screenW);
        frameTranslateAnim1.toX((float) -screenW);
        frameTranslateAnim1.fromY(0.15f * screenH);
        frameTranslateAnim1.toY(0.15f * screenH);
        frameTranslateAnim1.ease(ease);
        lottieAnimationView1.add(frameTranslateAnim1.build());
        // This animator carries a scale keyframe built with scaleBuilder, like the imageScalePage
        // ones.
        ViewAnimation lottieScaleAnimation1 = new ViewAnimation(anim_view1);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(0.6);
        lottieScaleAnimation1.add(scaleBuilder.build());

          // lottie animation 2
        ViewAnimation lottieAnimationView2 = new ViewAnimation(anim_view2);
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(0);
        alphaBuilder.from(0.0f);
        alphaBuilder.to(0.0f);
        lottieAnimationView2.add(alphaBuilder.build());
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(1);
        alphaBuilder.from(0.0f);
        alphaBuilder.to(1.0f);
        lottieAnimationView2.add(alphaBuilder.build());
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(2);
        alphaBuilder.from(1.0f);
        alphaBuilder.to(1.0f);
        lottieAnimationView2.add(alphaBuilder.build());
        WoWoTranslationAnimation.Builder frameTranslateAnim2 = WoWoTranslationAnimation.builder();
        frameTranslateAnim2.page(0);
        frameTranslateAnim2.fromX((float) screenW);
        frameTranslateAnim2.toX(0.4f * screenW);
        frameTranslateAnim2.fromY((float) screenH);
        frameTranslateAnim2.toY(0.1f * screenH);
        frameTranslateAnim2.ease(ease);
        lottieAnimationView2.add(frameTranslateAnim2.build());
        frameTranslateAnim2 = WoWoTranslationAnimation.builder();
        frameTranslateAnim2.page(1);
        frameTranslateAnim2.fromX(0.4f * screenW);
        frameTranslateAnim2.toX(0.4f * screenW);
        frameTranslateAnim2.fromY(0.1f * screenH);
        frameTranslateAnim2.toY(0.2f * screenH);
        frameTranslateAnim2.ease(ease);
        lottieAnimationView2.add(frameTranslateAnim2.build());
        frameTranslateAnim2 = WoWoTranslationAnimation.builder();
        frameTranslateAnim2.page(2);
        frameTranslateAnim2.fromX(0.4f * screenW);
        frameTranslateAnim2.toX(0.23f * screenW);
        frameTranslateAnim2.fromY(0.2f * screenH);
        frameTranslateAnim2.toY(0.25f * screenH);
        frameTranslateAnim2.ease(ease);
        lottieAnimationView2.add(frameTranslateAnim2.build());
        frameTranslateAnim2 = WoWoTranslationAnimation.builder();
        frameTranslateAnim2.page(3);
        frameTranslateAnim2.fromX(0.23f * screenW);
        frameTranslateAnim2.toX((float) -screenW);
        frameTranslateAnim2.fromY(0.25f * screenH);
        frameTranslateAnim2.toY(0.25f * screenH);
        frameTranslateAnim2.ease(ease);
        lottieAnimationView2.add(frameTranslateAnim2.build());
        ViewAnimation lottieScaleAnimation2 = new ViewAnimation(anim_view2);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(0.6);
        lottieScaleAnimation2.add(scaleBuilder.build());

        // lottie animation 3
        ViewAnimation lottieAnimationView3 = new ViewAnimation(anim_view3);
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(0);
        alphaBuilder.from(0.0f);
        alphaBuilder.to(0.0f);
        lottieAnimationView3.add(alphaBuilder.build());
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(1);
        alphaBuilder.from(0.0f);
        alphaBuilder.to(1.0f);
        lottieAnimationView3.add(alphaBuilder.build());
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(2);
        alphaBuilder.from(1.0f);
        alphaBuilder.to(1.0f);
        lottieAnimationView3.add(alphaBuilder.build());
        WoWoTranslationAnimation.Builder frameTranslateAnim3 = WoWoTranslationAnimation.builder();
        frameTranslateAnim3.page(0);
        frameTranslateAnim3.fromX((float) screenW);
        frameTranslateAnim3.toX(0.7f * screenW);
        frameTranslateAnim3.fromY((float) screenH);
        frameTranslateAnim3.toY(0.1f * screenH);
        frameTranslateAnim3.ease(ease);
        lottieAnimationView3.add(frameTranslateAnim3.build());
        frameTranslateAnim3 = WoWoTranslationAnimation.builder();
        frameTranslateAnim3.page(1);
        frameTranslateAnim3.fromX(0.7f * screenW);
        frameTranslateAnim3.toX(0.7f * screenW);
        frameTranslateAnim3.fromY(0.1f * screenH);
        frameTranslateAnim3.toY(0.2f * screenH);
        frameTranslateAnim3.ease(ease);
        lottieAnimationView3.add(frameTranslateAnim3.build());
        frameTranslateAnim3 = WoWoTranslationAnimation.builder();
        frameTranslateAnim3.page(2);
        frameTranslateAnim3.fromX(0.7f * screenW);
        frameTranslateAnim3.toX(0.23f * screenW);
        frameTranslateAnim3.fromY(0.2f * screenH);
        frameTranslateAnim3.toY(0.35f * screenH);
        frameTranslateAnim3.ease(ease);
        lottieAnimationView3.add(frameTranslateAnim3.build());
        frameTranslateAnim3 = WoWoTranslationAnimation.builder();
        frameTranslateAnim3.page(3);
        frameTranslateAnim3.fromX(0.23f * screenW);
        frameTranslateAnim3.toX((float) -screenW);
        frameTranslateAnim3.fromY(0.35f * screenH);
        frameTranslateAnim3.toY(0.35f * screenH);
        frameTranslateAnim3.ease(ease);
        lottieAnimationView3.add(frameTranslateAnim3.build());
        ViewAnimation lottieScaleAnimation3 = new ViewAnimation(anim_view3);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(0.6);
        lottieScaleAnimation3.add(scaleBuilder.build());

//lottie animation 4
        ViewAnimation lottieAnimationView4 = new ViewAnimation(anim_view4);
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(0);
        alphaBuilder.from(0.0f);
        alphaBuilder.to(0.0f);
        lottieAnimationView4.add(alphaBuilder.build());
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(1);
        alphaBuilder.from(0.0f);
        alphaBuilder.to(1.0f);
        lottieAnimationView4.add(alphaBuilder.build());
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(2);
        alphaBuilder.from(1.0f);
        alphaBuilder.to(1.0f);
        lottieAnimationView4.add(alphaBuilder.build());
        WoWoTranslationAnimation.Builder frameTranslateAnim4 = WoWoTranslationAnimation.builder();
        frameTranslateAnim4.page(0);
        frameTranslateAnim4.fromX((float) screenW);
        frameTranslateAnim4.toX(0.2f * screenW);
        frameTranslateAnim4.fromY((float) screenH);
        frameTranslateAnim4.toY(0.35f * screenH);
        frameTranslateAnim4.ease(ease);
        lottieAnimationView4.add(frameTranslateAnim4.build());
        frameTranslateAnim4 = WoWoTranslationAnimation.builder();
        frameTranslateAnim4.page(1);
        frameTranslateAnim4.fromX(0.2f * screenW);
        frameTranslateAnim4.toX(0.25f * screenW);
        frameTranslateAnim4.fromY(0.35f * screenH);
        frameTranslateAnim4.toY(0.45f * screenH);
        frameTranslateAnim4.ease(ease);
        lottieAnimationView4.add(frameTranslateAnim4.build());
        frameTranslateAnim4 = WoWoTranslationAnimation.builder();
        frameTranslateAnim4.page(2);
        frameTranslateAnim4.fromX(0.25f * screenW);
        frameTranslateAnim4.toX(0.51f * screenW);
        frameTranslateAnim4.fromY(0.45f * screenH);
        frameTranslateAnim4.toY(0.15f * screenH);
        frameTranslateAnim4.ease(ease);
        lottieAnimationView4.add(frameTranslateAnim4.build());
        frameTranslateAnim4 = WoWoTranslationAnimation.builder();
        frameTranslateAnim4.page(3);
        frameTranslateAnim4.fromX(0.51f * screenW);
        frameTranslateAnim4.toX((float) -screenW);
        frameTranslateAnim4.fromY(0.15f * screenH);
        frameTranslateAnim4.toY(0.15f * screenH);
        frameTranslateAnim4.ease(ease);
        lottieAnimationView4.add(frameTranslateAnim4.build());
        ViewAnimation lottieScaleAnimation4 = new ViewAnimation(anim_view4);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(0.6);
        lottieScaleAnimation4.add(scaleBuilder.build());

        // lottie animation 5
        ViewAnimation lottieAnimationView5 = new ViewAnimation(anim_view5);
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(0);
        alphaBuilder.from(0.0f);
        alphaBuilder.to(0.0f);
        lottieAnimationView5.add(alphaBuilder.build());
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(1);
        alphaBuilder.from(0.0f);
        alphaBuilder.to(1.0f);
        lottieAnimationView5.add(alphaBuilder.build());
        alphaBuilder = WoWoAlphaAnimation.builder();
        alphaBuilder.page(2);
        alphaBuilder.from(1.0f);
        alphaBuilder.to(1.0f);
        lottieAnimationView5.add(alphaBuilder.build());
        WoWoTranslationAnimation.Builder frameTranslateAnim5 = WoWoTranslationAnimation.builder();
        frameTranslateAnim5.page(0);
        frameTranslateAnim5.fromX((float) screenW);
        frameTranslateAnim5.toX(0.55f * screenW);
        frameTranslateAnim5.fromY((float) screenH);
        frameTranslateAnim5.toY(0.35f * screenH);
        frameTranslateAnim5.ease(ease);
        lottieAnimationView5.add(frameTranslateAnim5.build());
        frameTranslateAnim5 = WoWoTranslationAnimation.builder();
        frameTranslateAnim5.page(1);
        frameTranslateAnim5.fromX(0.55f * screenW);
        frameTranslateAnim5.toX(0.55f * screenW);
        frameTranslateAnim5.fromY(0.35f * screenH);
        frameTranslateAnim5.toY(0.45f * screenH);
        frameTranslateAnim5.ease(ease);
        lottieAnimationView5.add(frameTranslateAnim5.build());
        frameTranslateAnim5 = WoWoTranslationAnimation.builder();
        frameTranslateAnim5.page(2);
        frameTranslateAnim5.fromX(0.55f * screenW);
        frameTranslateAnim5.toX(0.52f * screenW);
        frameTranslateAnim5.fromY(0.45f * screenH);
        frameTranslateAnim5.toY(0.25f * screenH);
        frameTranslateAnim5.ease(ease);
        lottieAnimationView5.add(frameTranslateAnim5.build());
        frameTranslateAnim5 = WoWoTranslationAnimation.builder();
        frameTranslateAnim5.page(3);
        frameTranslateAnim5.fromX(0.52f * screenW);
        frameTranslateAnim5.toX((float) -screenW);
        frameTranslateAnim5.fromY(0.25f * screenH);
        frameTranslateAnim5.toY(0.25f * screenH);
        frameTranslateAnim5.ease(ease);
        lottieAnimationView5.add(frameTranslateAnim5.build());
        ViewAnimation lottieScaleAnimation5 = new ViewAnimation(anim_view5);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(0.6);
        lottieScaleAnimation5.add(scaleBuilder.build());

        //skip button animation
        ViewAnimation skip_scale = new ViewAnimation(skip);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(0.0f);
        skip_scale.add(scaleBuilder.build());

        //show btn animation
        ViewAnimation btn_continue_scale = new ViewAnimation(btn_continue);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(0);
        scaleBuilder.fromXY(0.0f);
        scaleBuilder.toXY(0.0f);
        btn_continue_scale.add(scaleBuilder.build());

        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(1);
        scaleBuilder.fromXY(0.0f);
        scaleBuilder.toXY(0.0f);
        btn_continue_scale.add(scaleBuilder.build());

        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(0.0f);
        scaleBuilder.toXY(1.0f);
        btn_continue_scale.add(scaleBuilder.build());  //Stage 2 mean show otherwise hide

        //Pane Animation
        ViewAnimation pane1 = new ViewAnimation(view_p_1);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(0);
        scaleBuilder.fromXY(1.5);
        scaleBuilder.toXY(1.0f);
        pane1.add(scaleBuilder.build());
        //Pane Animation 1
        ViewAnimation pane2 = new ViewAnimation(view_p_2);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(0);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(1.5);
        pane2.add(scaleBuilder.build());
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(1);
        scaleBuilder.fromXY(1.5);
        scaleBuilder.toXY(1.0f);
        pane2.add(scaleBuilder.build());

        //Pane Animation 2
        ViewAnimation pane3 = new ViewAnimation(view_p_3);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(1);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(1.5);
        pane3.add(scaleBuilder.build());
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(1.5);
        scaleBuilder.toXY(1.0f);
        pane3.add(scaleBuilder.build());

        //Pane Animation 3
        ViewAnimation pane4 = new ViewAnimation(view_p_4);
        scaleBuilder = WoWoScaleAnimation.builder();
        scaleBuilder.page(2);
        scaleBuilder.fromXY(1.0f);
        scaleBuilder.toXY(1.5);
        pane4.add(scaleBuilder.build());

        /* Registering the animators */

        viewPager.addAnimation(imgAnimator_1);
        viewPager.addAnimation(imgAnimator_2);
        viewPager.addAnimation(imgAnimator_3);
        viewPager.addAnimation(imgAnimator_4);
        viewPager.addAnimation(imgAnimator_5);
        viewPager.addAnimation(lottieAnimationView1);
        viewPager.addAnimation(imageScalePageOne);
        viewPager.addAnimation(lottieScaleAnimation1);
        viewPager.addAnimation(lottieAnimationView2);
        viewPager.addAnimation(lottieScaleAnimation2);
        viewPager.addAnimation(lottieAnimationView3);
        viewPager.addAnimation(lottieScaleAnimation3);
        viewPager.addAnimation(lottieAnimationView4);
        viewPager.addAnimation(lottieScaleAnimation4);
        viewPager.addAnimation(lottieAnimationView5);
        viewPager.addAnimation(lottieScaleAnimation5);
        viewPager.addAnimation(imageScalePageTwo);
        viewPager.addAnimation(imageScalePageThree);
        viewPager.addAnimation(imageScalePageFour);
        viewPager.addAnimation(imageScalePageFive);
        viewPager.addAnimation(doctorImageTranslate);

        viewPager.addAnimation(skip_scale);
        viewPager.addAnimation(pane1);
        viewPager.addAnimation(pane2);
        viewPager.addAnimation(pane3);
        viewPager.addAnimation(pane4);
        viewPager.addAnimation(btn_continue_scale);

        // Makes a backward swipe use the same easing as the forward one for every registered
        // keyframe.
        viewPager.setUseSameEaseBack(true);
        // Called once, after every addAnimation call above.
        viewPager.ready();
        // Shown only now, so the overlay is not seen before its animators are registered.
        rl_content.setVisibility(View.VISIBLE);
    }

/**
 * Uses the same layer and button keyframes as addAnimations but leaves out the images, Lottie
 * views, figure and Skip. It sets builder fields directly and adds animators to viewAnimations
 * rather than calling addAnimation.
 */
private  void addAnimationsForSchool(){
    //show btn animation

    btn_continue_gfs.setVisibility(View.VISIBLE);
    sendToNextActivity(btn_continue_gfs);

    //Pane Animation
    ViewAnimation pane1 = new ViewAnimation(view_p_1);
    // fromXY(1.5) sets both from values in one call, while toX and toY are set one at a time; this
    // gives the same keyframe as toXY(1.0f) would.
    WoWoScaleAnimation.Builder paneScale = new WoWoScaleAnimation.Builder();
    paneScale.page = 0;
    paneScale.fromXY(1.5);
    paneScale.toX = 1.0f;
    paneScale.toY = 1.0f;
    pane1.add(paneScale.build());
    //Pane Animation 1
    ViewAnimation pane2 = new ViewAnimation(view_p_2);
    // Layer two grows to 1.5 on page 0 and shrinks back on page 1, matching its keyframes in
    // addAnimations.
    paneScale = new WoWoScaleAnimation.Builder();
    paneScale.page = 0;
    paneScale.fromX = 1.0f;
    paneScale.fromY = 1.0f;
    paneScale.toXY(1.5);
    pane2.add(paneScale.build());
    paneScale = new WoWoScaleAnimation.Builder();
    paneScale.page = 1;
    paneScale.fromXY(1.5);
    paneScale.toX = 1.0f;
    paneScale.toY = 1.0f;
    pane2.add(paneScale.build());

    //Pane Animation 2
    ViewAnimation pane3 = new ViewAnimation(view_p_3);
    // Layer three takes the 1.5 size on page 1 and gives it back on page 2.
    paneScale = new WoWoScaleAnimation.Builder();
    paneScale.page = 1;
    paneScale.fromX = 1.0f;
    paneScale.fromY = 1.0f;
    paneScale.toXY(1.5);
    pane3.add(paneScale.build());
    paneScale = new WoWoScaleAnimation.Builder();
    paneScale.page = 2;
    paneScale.fromXY(1.5);
    paneScale.toX = 1.0f;
    paneScale.toY = 1.0f;
    pane3.add(paneScale.build());

    //Pane Animation 3
    ViewAnimation pane4 = new ViewAnimation(view_p_4);
    // Layer four ends at 1.5 after page 2, so it stays enlarged on the last page.
    paneScale = new WoWoScaleAnimation.Builder();
    paneScale.page = 2;
    paneScale.fromX = 1.0f;
    paneScale.fromY = 1.0f;
    paneScale.toXY(1.5);
    pane4.add(paneScale.build());

    //show btn animation
    ViewAnimation btn_continue_scale = new ViewAnimation(btn_continue_gfs);
    // All four btnScale values are 0.0f for the blocks given 0 and 1. Only the block given 2 sets
    // toX and toY to 1.0f.
    WoWoScaleAnimation.Builder btnScale = new WoWoScaleAnimation.Builder();
    btnScale.page = 0;
    btnScale.fromX = 0.0f;
    btnScale.fromY = 0.0f;
    btnScale.toX = 0.0f;
    btnScale.toY = 0.0f;
    btn_continue_scale.add(btnScale.build());

    btnScale = new WoWoScaleAnimation.Builder();
    btnScale.page = 1;
    btnScale.fromX = 0.0f;
    btnScale.fromY = 0.0f;
    btnScale.toX = 0.0f;
    btnScale.toY = 0.0f;
    btn_continue_scale.add(btnScale.build());

    btnScale = new WoWoScaleAnimation.Builder();
    btnScale.page = 2;
    btnScale.fromX = 0.0f;
    btnScale.fromY = 0.0f;
    btnScale.toX = 1.0f;
    btnScale.toY = 1.0f;
    btn_continue_scale.add(btnScale.build());  //Stage 2 mean show otherwise hide


    // Animators are added to viewAnimations directly instead of through addAnimation, which the default path uses.
    viewPager.viewAnimations.add(pane1);
    viewPager.viewAnimations.add(pane2);
    viewPager.viewAnimations.add(pane3);
    viewPager.viewAnimations.add(pane4);

    viewPager.viewAnimations.add(btn_continue_scale);
    // As in addAnimations, a backward swipe reuses the forward easing.
    viewPager.setUseSameEaseBack(true);
    // lastPositionOffset and play(0, 0.0f) are set after every animator is added, with the pager starting at position
    // 0.
    viewPager.lastPositionOffset = -1.0f;
    viewPager.play(0, 0.0f);
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must come before ButterKnife.bind, and bind before any bound field is
        // touched, which is why rl_content is hidden only after both.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        ButterKnife.bind(this);
        // Hidden until addAnimations shows it after the animators are ready.
        rl_content.setVisibility(View.GONE);
        this.context = this;
        // The cast throws ClassCastException unless the running application object is an
        // AppController.
        AppController application = (AppController) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        // "&cd" is the analytics screen-name parameter, so the screen-view hit sent on the next
        // line is recorded under "Intro Activity".
        mTracker.set("&cd", "Intro Activity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // Must run before either animation method, since every translation value is computed from
        // these two fields.
        screenW = Utils.getScreenWidth();
        screenH = Utils.getScreenHeight();

        // One adapter serves both branches; it reads layouts when the pager asks for its count, so
        // each branch sets layouts before setAdapter.
        final MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();

        // An exact match against either of the two package names selects the four school layouts
        // and the shorter animation set; any other package gets the default set.
        if (context.getPackageName().equals("com.app.testseries.gibbonforschool") || context.getPackageName().equals("com.app.testseries.sharpglobalschool")) {
            layouts = new int[]{
                    R.layout.gfs_slider_1,
                    R.layout.gfs_slider_2,
                    R.layout.gfs_slider_3,
                    R.layout.gfs_slider_4,
            };
            // The adapter is set before addAnimationsForSchool registers its animators, as in the
            // other branch.
            viewPager.setAdapter(myViewPagerAdapter);
            addAnimationsForSchool();
        } else {
            layouts = new int[]{
                    R.layout.intro_slider_0,
                    R.layout.intro_slider_1,
                    R.layout.intro_slider_2,
                    R.layout.intro_slider_3,
            };

            /**
             * Sets Layout layouts to view pager
             */
            viewPager.setAdapter(myViewPagerAdapter);
            /**
             * Set Dynamic Animation of Page changed
             */
            addAnimations();
        }

        // Runs on both branches, so btn_continue bounces even when the school branch does not show
        // it.
        startAnimation(btn_continue);
    }

    /**
     * Makes the given button (or Skip) open IntroActivity when CommonMethods.isSingleApp is true, and
     * LoginActivity otherwise. finish() removes this screen, so Back does not return to the
     * slider.
     */
    private void sendToNextActivity(View button){
        // Each call sets a new listener on the view, replacing any listener it had before.
        button.setOnClickListener(view -> {
            Intent intent ;
            // isSingleApp is checked on every click, not once when the listener is set.
            if(CommonMethods.isSingleApp(context))
                intent = new Intent(context, IntroActivity.class);
            else
                intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
            finish();
        });
    }

    /**
     * The parameter has the same name as the field, so inside this method btn_continue means the
     * argument; onCreate passes the field itself.
     */
    private void startAnimation(Button btn_continue) {
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bouce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);
        // setInterpolator replaces any interpolator given in the loaded animation resource.
        myAnim.setInterpolator(interpolator);
        btn_continue.startAnimation(myAnim);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wrapping the base context routes every inflation in this activity, including the
        // adapter's page layouts, through ViewPump's interceptors.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    /*
     * Adapter class for viewpager
     * to set layout on the basis of position
     *
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Fetched again on every instantiateItem call rather than once in the constructor.
         */
        public LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // Both branches give four layouts, so the pager always has four pages, numbered 0 to 3
            // in the animators' page keyframes.
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as its key, so a plain identity check
            // pairs each view with its key.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The key is the view that instantiateItem added, so casting it back and removing it
            // takes that exact page out of the container.
            View view = (View) object;
            container.removeView(view);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only delegates to the superclass.
        super.onWindowFocusChanged(hasFocus);
    }
}
