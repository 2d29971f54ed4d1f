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

import e.t.a.a.b_2;
import e.t.a.a.e_2;

public class SliderActivity extends AppCompatActivity {
    public Context context;
    /**
     * OBJECTS
     */
    public ProgressDialog social_progress;

    public GoogleApiClient mGoogleApiClient;
    public final int RC_SIGN_IN = 7;

    @BindView(R.id.btn_continue)
    public Button btn_continue;
    @BindView(R.id.rl_content)
    public RelativeLayout rl_content;
    @BindView(R.id.viewPager)
    public WoWoViewPager viewPager;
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

    @BindView(R.id.view_layer_one)
    public View view_p_1;
    @BindView(R.id.view_layer_two)
    public View view_p_2;
    @BindView(R.id.view_layer_three)
    public View view_p_3;
    @BindView(R.id.view_layer_four)
    public View view_p_4;

    @BindView(R.id.skip)
    public TextView skip;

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
    public int[] layouts;
    public int ease = 30;
    public int p = 0;

    public CallbackManager callbackManager;
    public LoginManager loginManager;
    public Tracker mTracker;

    /**
     * Builds every page-driven animation for the default four-page intro and registers it on
     * viewPager. screenW and screenH must already hold the screen size, because every position
     * below is a fraction of them. With screenW = 1080, a value of 0.1f * screenW is 108 px and
     * -screenW is -1080 px.
     */
    private void addAnimations() {
        doctor.setVisibility(View.VISIBLE);
        btn_continue.setVisibility(View.VISIBLE);
        // The click handler goes on before any animator is built, so the button already works
        // while it is being scaled in.
        sendToNextActivity(btn_continue);
        // img1 gets four translate keyframe blocks, passed 0, 1, 2 and 3 in turn. Each block's
        // start values repeat the previous block's end values, so the image does not jump between
        // stages.
        b_2 imgAnimator_1 = new b_2(img1);
        e.t.a.a.d_2.b_2 frameTranslatex = new e.t.a.a.d_2.b_2();
        frameTranslatex.a_4 = 0;
        frameTranslatex.e((float) screenW);
        frameTranslatex.i(0.1f * screenW);
        frameTranslatex.h(screenH * 0.1f);
        frameTranslatex.l(screenH * 0.1f);
        frameTranslatex.a(ease);
        imgAnimator_1.a(frameTranslatex.m());
        frameTranslatex = e.t.a.a.d_2.d();
        frameTranslatex.b(1);
        frameTranslatex.e(0.1f * screenW);
        frameTranslatex.i(0.1f * screenW);
        frameTranslatex.h(0.1f * screenH);
        frameTranslatex.l(0.1f * screenH);
        frameTranslatex.a(ease);
        imgAnimator_1.a(frameTranslatex.m());
        frameTranslatex = e.t.a.a.d_2.d();
        frameTranslatex.b(2);
        frameTranslatex.e(0.1f * screenW);
        frameTranslatex.i(0.1f * screenW);
        frameTranslatex.h(0.1f * screenH);
        frameTranslatex.l(0.15f * screenH);
        frameTranslatex.a(ease);
        imgAnimator_1.a(frameTranslatex.m());
        frameTranslatex = e.t.a.a.d_2.d();
        frameTranslatex.b(3);
        frameTranslatex.e(0.1f * screenW);
        // The last block ends at -screenW, a full screen width to the left.
        frameTranslatex.i((float) -screenW);
        frameTranslatex.h(0.15f * screenH);
        frameTranslatex.l(0.15f * screenH);
        frameTranslatex.a(ease);
        imgAnimator_1.a(frameTranslatex.m());
        // A second animator on img1 keeps the scale separate from the translate keyframes. Both
        // animators are registered below.
        b_2 imageScalePageOne = new b_2(img1);
        e_2.b_2 scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.g(1.0f);
        scaleBuilder.j(0.6);
        imageScalePageOne.a(scaleBuilder.m());


        // img2 to img5 follow the same four-block pattern as img1, each with its own fractions of
        // the screen size.
        b_2 imgAnimator_2 = new b_2(img2);
        e.t.a.a.d_2.b_2 frameTranslatex_2 = e.t.a.a.d_2.d();
        frameTranslatex_2.b(0);
        frameTranslatex_2.e((float) screenW);
        frameTranslatex_2.i(0.75f * screenW);
        frameTranslatex_2.h(0.15f * screenH);
        frameTranslatex_2.l(0.15f * screenH);
        frameTranslatex_2.a(ease);
        imgAnimator_2.a(frameTranslatex_2.m());
        frameTranslatex_2 = e.t.a.a.d_2.d();
        frameTranslatex_2.b(1);
        frameTranslatex_2.e(0.75f * screenW);
        frameTranslatex_2.i(0.4f * screenW);
        frameTranslatex_2.h(0.15f * screenH);
        frameTranslatex_2.l(0.1f * screenH);
        frameTranslatex_2.a(ease);
        imgAnimator_2.a(frameTranslatex_2.m());
        frameTranslatex_2 = e.t.a.a.d_2.d();
        frameTranslatex_2.b(2);
        frameTranslatex_2.e(0.4f * screenW);
        frameTranslatex_2.i(0.1f * screenW);
        frameTranslatex_2.h(0.1f * screenH);
        frameTranslatex_2.l(0.25f * screenH);
        frameTranslatex_2.a(ease);
        imgAnimator_2.a(frameTranslatex_2.m());
        frameTranslatex_2 = e.t.a.a.d_2.d();
        frameTranslatex_2.b(3);
        frameTranslatex_2.e(0.1f * screenW);
        frameTranslatex_2.i((float) -screenW);
        frameTranslatex_2.h(0.25f * screenH);
        frameTranslatex_2.l(0.25f * screenH);
        frameTranslatex_2.a(ease);
        imgAnimator_2.a(frameTranslatex_2.m());
        b_2 imageScalePageTwo = new b_2(img2);
        scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.g(1.0f);
        scaleBuilder.j(0.6);
        imageScalePageTwo.a(scaleBuilder.m());

        b_2 imgAnimator_3 = new b_2(img3);
        e.t.a.a.d_2.b_2 frameTranslatex_3 = e.t.a.a.d_2.d();
        frameTranslatex_3.b(0);
        frameTranslatex_3.e((float) screenW);
        frameTranslatex_3.i(0.15f * screenW);
        frameTranslatex_3.h(0.3f * screenH);
        frameTranslatex_3.l(0.3f * screenH);
        frameTranslatex_3.a(ease);
        imgAnimator_3.a(frameTranslatex_3.m());
        frameTranslatex_3 = e.t.a.a.d_2.d();
        frameTranslatex_3.b(1);
        frameTranslatex_3.e(0.15f * screenW);
        frameTranslatex_3.i(0.7f * screenW);
        frameTranslatex_3.h(0.3f * screenH);
        frameTranslatex_3.l(0.1f * screenH);
        frameTranslatex_3.a(ease);
        imgAnimator_3.a(frameTranslatex_3.m());
        frameTranslatex_3 = e.t.a.a.d_2.d();
        frameTranslatex_3.b(2);
        frameTranslatex_3.e(0.7f * screenW);
        frameTranslatex_3.i(0.1f * screenW);
        frameTranslatex_3.h(0.1f * screenH);
        frameTranslatex_3.l(0.35f * screenH);
        frameTranslatex_3.a(ease);
        imgAnimator_3.a(frameTranslatex_3.m());
        frameTranslatex_3 = e.t.a.a.d_2.d();
        frameTranslatex_3.b(3);
        frameTranslatex_3.e(0.1f * screenW);
        frameTranslatex_3.i((float) -screenW);
        frameTranslatex_3.h(0.35f * screenH);
        frameTranslatex_3.l(0.35f * screenH);
        frameTranslatex_3.a(ease);
        imgAnimator_3.a(frameTranslatex_3.m());
        b_2 imageScalePageThree = new b_2(img3);
        scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.g(1.0f);
        scaleBuilder.j(0.6);
        imageScalePageThree.a(scaleBuilder.m());

        b_2 imgAnimator_4 = new b_2(img4);
        e.t.a.a.d_2.b_2 frameTranslatex_4 = e.t.a.a.d_2.d();
        frameTranslatex_4.b(0);
        frameTranslatex_4.e((float) screenW);
        frameTranslatex_4.i(0.25f * screenW);
        frameTranslatex_4.h(0.5f * screenH);
        frameTranslatex_4.l(0.5f * screenH);
        frameTranslatex_4.a(ease);
        imgAnimator_4.a(frameTranslatex_4.m());
        frameTranslatex_4 = e.t.a.a.d_2.d();
        frameTranslatex_4.b(1);
        frameTranslatex_4.e(0.25f * screenW);
        frameTranslatex_4.i(0.25f * screenW);
        frameTranslatex_4.h(0.5f * screenH);
        frameTranslatex_4.l(0.35f * screenH);
        frameTranslatex_4.a(ease);
        imgAnimator_4.a(frameTranslatex_4.m());
        frameTranslatex_4 = e.t.a.a.d_2.d();
        frameTranslatex_4.b(2);
        frameTranslatex_4.e(0.25f * screenW);
        frameTranslatex_4.i(0.38f * screenW);
        frameTranslatex_4.h(0.35f * screenH);
        frameTranslatex_4.l(0.15f * screenH);
        frameTranslatex_4.a(ease);
        imgAnimator_4.a(frameTranslatex_4.m());
        frameTranslatex_4 = e.t.a.a.d_2.d();
        frameTranslatex_4.b(3);
        frameTranslatex_4.e(0.38f * screenW);
        frameTranslatex_4.i((float) -screenW);
        frameTranslatex_4.h(0.15f * screenH);
        frameTranslatex_4.l(0.15f * screenH);
        frameTranslatex_4.a(ease);
        imgAnimator_4.a(frameTranslatex_4.m());
        b_2 imageScalePageFour = new b_2(img4);
        scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.g(1.0f);
        scaleBuilder.j(0.6);
        imageScalePageFour.a(scaleBuilder.m());

        b_2 imgAnimator_5 = new b_2(img5);
        e.t.a.a.d_2.b_2 frameTranslatex_5 = e.t.a.a.d_2.d();
        frameTranslatex_5.b(0);
        frameTranslatex_5.e((float) screenW);
        frameTranslatex_5.i(0.6f * screenW);
        frameTranslatex_5.h(0.45f * screenH);
        frameTranslatex_5.l(0.45f * screenH);
        frameTranslatex_5.a(ease);
        imgAnimator_5.a(frameTranslatex_5.m());
        frameTranslatex_5 = e.t.a.a.d_2.d();
        frameTranslatex_5.b(1);
        frameTranslatex_5.e(0.6f * screenW);
        frameTranslatex_5.i(0.55f * screenW);
        frameTranslatex_5.h(0.45f * screenH);
        frameTranslatex_5.l(0.35f * screenH);
        frameTranslatex_5.a(ease);
        imgAnimator_5.a(frameTranslatex_5.m());
        frameTranslatex_5 = e.t.a.a.d_2.d();
        frameTranslatex_5.b(2);
        frameTranslatex_5.e(0.55f * screenW);
        frameTranslatex_5.i(0.38f * screenW);
        frameTranslatex_5.h(0.35f * screenH);
        frameTranslatex_5.l(0.25f * screenH);
        frameTranslatex_5.a(ease);
        imgAnimator_5.a(frameTranslatex_5.m());
        frameTranslatex_5 = e.t.a.a.d_2.d();
        frameTranslatex_5.b(3);
        frameTranslatex_5.e(0.38f * screenW);
        frameTranslatex_5.i((float) -screenW);
        frameTranslatex_5.h(0.25f * screenH);
        frameTranslatex_5.l(0.25f * screenH);
        frameTranslatex_5.a(ease);
        imgAnimator_5.a(frameTranslatex_5.m());
        b_2 imageScalePageFive = new b_2(img5);
        scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.g(1.0f);
        scaleBuilder.j(0.6);
        imageScalePageFive.a(scaleBuilder.m());

        //doctor animation
        b_2 doctorImageScale = new b_2(doctor);
        e.t.a.a.d_2.b_2 frameTranslatex_6 = e.t.a.a.d_2.d();
        frameTranslatex_6.b(0);
        frameTranslatex_6.e((float) screenW);
        frameTranslatex_6.i((float) screenW);
        frameTranslatex_6.h((float) screenH);
        frameTranslatex_6.l((float) screenH);
        frameTranslatex_6.a(ease);
        doctorImageScale.a(frameTranslatex_6.m());
        frameTranslatex_6 = e.t.a.a.d_2.d();
        frameTranslatex_6.b(1);
        frameTranslatex_6.e((float) screenW);
        frameTranslatex_6.i((float) screenW);
        frameTranslatex_6.h((float) screenH);
        frameTranslatex_6.l(0.15f * screenH);
        frameTranslatex_6.a(ease);
        doctorImageScale.a(frameTranslatex_6.m());
        frameTranslatex_6 = e.t.a.a.d_2.d();
        frameTranslatex_6.b(2);
        frameTranslatex_6.e((float) screenW);
        frameTranslatex_6.i(0.6f * screenW);
        frameTranslatex_6.h(0.15f * screenH);
        frameTranslatex_6.l(0.15f * screenH);
        frameTranslatex_6.a(ease);
        doctorImageScale.a(frameTranslatex_6.m());
        frameTranslatex_6 = e.t.a.a.d_2.d();
        frameTranslatex_6.b(3);
        frameTranslatex_6.e(0.6f * screenW);
        frameTranslatex_6.i((float) -screenW);
        frameTranslatex_6.h(0.15f * screenH);
        frameTranslatex_6.l(0.15f * screenH);
        frameTranslatex_6.a(ease);
        doctorImageScale.a(frameTranslatex_6.m());

        // lottie animation 1
        b_2 lottieAnimationView1 = new b_2(anim_view1);
        e.t.a.a.c_2.b_2 alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(0);
        alphaBuilder.e(0.0f);
        alphaBuilder.f(0.0f);
        lottieAnimationView1.a(alphaBuilder.d());
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(1);
        alphaBuilder.e(0.0f);
        alphaBuilder.f(1.0f);
        lottieAnimationView1.a(alphaBuilder.d());
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(2);
        alphaBuilder.e(1.0f);
        alphaBuilder.f(1.0f);
        lottieAnimationView1.a(alphaBuilder.d());
        // The translate blocks for anim_view1 start from (screenW, screenH). Each later block
        // starts where the previous one ended.
        e.t.a.a.d_2.b_2 frameTranslateAnim1 = e.t.a.a.d_2.d();
        frameTranslateAnim1.b(0);
        frameTranslateAnim1.e((float) screenW);
        frameTranslateAnim1.i(0.1f * screenW);
        frameTranslateAnim1.h((float) screenH);
        frameTranslateAnim1.l(0.1f * screenH);
        frameTranslateAnim1.a(ease);
        lottieAnimationView1.a(frameTranslateAnim1.m());
        frameTranslateAnim1 = e.t.a.a.d_2.d();
        frameTranslateAnim1.b(1);
        frameTranslateAnim1.e(0.1f * screenW);
        frameTranslateAnim1.i(0.1f * screenW);
        frameTranslateAnim1.h(0.1f * screenH);
        frameTranslateAnim1.l(0.2f * screenH);
        frameTranslateAnim1.a(ease);
        lottieAnimationView1.a(frameTranslateAnim1.m());
        frameTranslateAnim1 = e.t.a.a.d_2.d();
        frameTranslateAnim1.b(2);
        frameTranslateAnim1.e(0.1f * screenW);
        frameTranslateAnim1.i(0.23f * screenW);
        frameTranslateAnim1.h(0.2f * screenH);
        frameTranslateAnim1.l(0.15f * screenH);
        frameTranslateAnim1.a(ease);
        lottieAnimationView1.a(frameTranslateAnim1.m());
        frameTranslateAnim1 = e.t.a.a.d_2.d();
        frameTranslateAnim1.b(3);
        frameTranslateAnim1.e(0.23f * screenW);
        frameTranslateAnim1.i((float) -screenW);
        frameTranslateAnim1.h(0.15f * screenH);
        frameTranslateAnim1.l(0.15f * screenH);
        frameTranslateAnim1.a(ease);
        lottieAnimationView1.a(frameTranslateAnim1.m());
        // This animator is named alpha, but it carries a scale keyframe built with scaleBuilder,
        // like the imageScalePage ones.
        b_2 alphaAnimationView1 = new b_2(anim_view1);
        scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.g(1.0f);
        scaleBuilder.j(0.6);
        alphaAnimationView1.a(scaleBuilder.m());

          // lottie animation 2
        b_2 lottieAnimationView2 = new b_2(anim_view2);
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(0);
        alphaBuilder.e(0.0f);
        alphaBuilder.f(0.0f);
        lottieAnimationView2.a(alphaBuilder.d());
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(1);
        alphaBuilder.e(0.0f);
        alphaBuilder.f(1.0f);
        lottieAnimationView2.a(alphaBuilder.d());
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(2);
        alphaBuilder.e(1.0f);
        alphaBuilder.f(1.0f);
        lottieAnimationView2.a(alphaBuilder.d());
        e.t.a.a.d_2.b_2 frameTranslateAnim2 = e.t.a.a.d_2.d();
        frameTranslateAnim2.b(0);
        frameTranslateAnim2.e((float) screenW);
        frameTranslateAnim2.i(0.4f * screenW);
        frameTranslateAnim2.h((float) screenH);
        frameTranslateAnim2.l(0.1f * screenH);
        frameTranslateAnim2.a(ease);
        lottieAnimationView2.a(frameTranslateAnim2.m());
        frameTranslateAnim2 = e.t.a.a.d_2.d();
        frameTranslateAnim2.b(1);
        frameTranslateAnim2.e(0.4f * screenW);
        frameTranslateAnim2.i(0.4f * screenW);
        frameTranslateAnim2.h(0.1f * screenH);
        frameTranslateAnim2.l(0.2f * screenH);
        frameTranslateAnim2.a(ease);
        lottieAnimationView2.a(frameTranslateAnim2.m());
        frameTranslateAnim2 = e.t.a.a.d_2.d();
        frameTranslateAnim2.b(2);
        frameTranslateAnim2.e(0.4f * screenW);
        frameTranslateAnim2.i(0.23f * screenW);
        frameTranslateAnim2.h(0.2f * screenH);
        frameTranslateAnim2.l(0.25f * screenH);
        frameTranslateAnim2.a(ease);
        lottieAnimationView2.a(frameTranslateAnim2.m());
        frameTranslateAnim2 = e.t.a.a.d_2.d();
        frameTranslateAnim2.b(3);
        frameTranslateAnim2.e(0.23f * screenW);
        frameTranslateAnim2.i((float) -screenW);
        frameTranslateAnim2.h(0.25f * screenH);
        frameTranslateAnim2.l(0.25f * screenH);
        frameTranslateAnim2.a(ease);
        lottieAnimationView2.a(frameTranslateAnim2.m());
        b_2 alphaAnimationView2 = new b_2(anim_view2);
        scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.g(1.0f);
        scaleBuilder.j(0.6);
        alphaAnimationView2.a(scaleBuilder.m());

        // lottie animation 3
        b_2 lottieAnimationView3 = new b_2(anim_view3);
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(0);
        alphaBuilder.e(0.0f);
        alphaBuilder.f(0.0f);
        lottieAnimationView3.a(alphaBuilder.d());
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(1);
        alphaBuilder.e(0.0f);
        alphaBuilder.f(1.0f);
        lottieAnimationView3.a(alphaBuilder.d());
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(2);
        alphaBuilder.e(1.0f);
        alphaBuilder.f(1.0f);
        lottieAnimationView3.a(alphaBuilder.d());
        e.t.a.a.d_2.b_2 frameTranslateAnim3 = e.t.a.a.d_2.d();
        frameTranslateAnim3.b(0);
        frameTranslateAnim3.e((float) screenW);
        frameTranslateAnim3.i(0.7f * screenW);
        frameTranslateAnim3.h((float) screenH);
        frameTranslateAnim3.l(0.1f * screenH);
        frameTranslateAnim3.a(ease);
        lottieAnimationView3.a(frameTranslateAnim3.m());
        frameTranslateAnim3 = e.t.a.a.d_2.d();
        frameTranslateAnim3.b(1);
        frameTranslateAnim3.e(0.7f * screenW);
        frameTranslateAnim3.i(0.7f * screenW);
        frameTranslateAnim3.h(0.1f * screenH);
        frameTranslateAnim3.l(0.2f * screenH);
        frameTranslateAnim3.a(ease);
        lottieAnimationView3.a(frameTranslateAnim3.m());
        frameTranslateAnim3 = e.t.a.a.d_2.d();
        frameTranslateAnim3.b(2);
        frameTranslateAnim3.e(0.7f * screenW);
        frameTranslateAnim3.i(0.23f * screenW);
        frameTranslateAnim3.h(0.2f * screenH);
        frameTranslateAnim3.l(0.35f * screenH);
        frameTranslateAnim3.a(ease);
        lottieAnimationView3.a(frameTranslateAnim3.m());
        frameTranslateAnim3 = e.t.a.a.d_2.d();
        frameTranslateAnim3.b(3);
        frameTranslateAnim3.e(0.23f * screenW);
        frameTranslateAnim3.i((float) -screenW);
        frameTranslateAnim3.h(0.35f * screenH);
        frameTranslateAnim3.l(0.35f * screenH);
        frameTranslateAnim3.a(ease);
        lottieAnimationView3.a(frameTranslateAnim3.m());
        b_2 alphaAnimationView3 = new b_2(anim_view3);
        scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.g(1.0f);
        scaleBuilder.j(0.6);
        alphaAnimationView3.a(scaleBuilder.m());

//lottie animation 4
        b_2 lottieAnimationView4 = new b_2(anim_view4);
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(0);
        alphaBuilder.e(0.0f);
        alphaBuilder.f(0.0f);
        lottieAnimationView4.a(alphaBuilder.d());
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(1);
        alphaBuilder.e(0.0f);
        alphaBuilder.f(1.0f);
        lottieAnimationView4.a(alphaBuilder.d());
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(2);
        alphaBuilder.e(1.0f);
        alphaBuilder.f(1.0f);
        lottieAnimationView4.a(alphaBuilder.d());
        e.t.a.a.d_2.b_2 frameTranslateAnim4 = e.t.a.a.d_2.d();
        frameTranslateAnim4.b(0);
        frameTranslateAnim4.e((float) screenW);
        frameTranslateAnim4.i(0.2f * screenW);
        frameTranslateAnim4.h((float) screenH);
        frameTranslateAnim4.l(0.35f * screenH);
        frameTranslateAnim4.a(ease);
        lottieAnimationView4.a(frameTranslateAnim4.m());
        frameTranslateAnim4 = e.t.a.a.d_2.d();
        frameTranslateAnim4.b(1);
        frameTranslateAnim4.e(0.2f * screenW);
        frameTranslateAnim4.i(0.25f * screenW);
        frameTranslateAnim4.h(0.35f * screenH);
        frameTranslateAnim4.l(0.45f * screenH);
        frameTranslateAnim4.a(ease);
        lottieAnimationView4.a(frameTranslateAnim4.m());
        frameTranslateAnim4 = e.t.a.a.d_2.d();
        frameTranslateAnim4.b(2);
        frameTranslateAnim4.e(0.25f * screenW);
        frameTranslateAnim4.i(0.51f * screenW);
        frameTranslateAnim4.h(0.45f * screenH);
        frameTranslateAnim4.l(0.15f * screenH);
        frameTranslateAnim4.a(ease);
        lottieAnimationView4.a(frameTranslateAnim4.m());
        frameTranslateAnim4 = e.t.a.a.d_2.d();
        frameTranslateAnim4.b(3);
        frameTranslateAnim4.e(0.51f * screenW);
        frameTranslateAnim4.i((float) -screenW);
        frameTranslateAnim4.h(0.15f * screenH);
        frameTranslateAnim4.l(0.15f * screenH);
        frameTranslateAnim4.a(ease);
        lottieAnimationView4.a(frameTranslateAnim4.m());
        b_2 alphaAnimationView4 = new b_2(anim_view4);
        scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.g(1.0f);
        scaleBuilder.j(0.6);
        alphaAnimationView4.a(scaleBuilder.m());

        // lottie animation 5
        b_2 lottieAnimationView5 = new b_2(anim_view5);
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(0);
        alphaBuilder.e(0.0f);
        alphaBuilder.f(0.0f);
        lottieAnimationView5.a(alphaBuilder.d());
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(1);
        alphaBuilder.e(0.0f);
        alphaBuilder.f(1.0f);
        lottieAnimationView5.a(alphaBuilder.d());
        alphaBuilder = e.t.a.a.c_2.d();
        alphaBuilder.b(2);
        alphaBuilder.e(1.0f);
        alphaBuilder.f(1.0f);
        lottieAnimationView5.a(alphaBuilder.d());
        e.t.a.a.d_2.b_2 frameTranslateAnim5 = e.t.a.a.d_2.d();
        frameTranslateAnim5.b(0);
        frameTranslateAnim5.e((float) screenW);
        frameTranslateAnim5.i(0.55f * screenW);
        frameTranslateAnim5.h((float) screenH);
        frameTranslateAnim5.l(0.35f * screenH);
        frameTranslateAnim5.a(ease);
        lottieAnimationView5.a(frameTranslateAnim5.m());
        frameTranslateAnim5 = e.t.a.a.d_2.d();
        frameTranslateAnim5.b(1);
        frameTranslateAnim5.e(0.55f * screenW);
        frameTranslateAnim5.i(0.55f * screenW);
        frameTranslateAnim5.h(0.35f * screenH);
        frameTranslateAnim5.l(0.45f * screenH);
        frameTranslateAnim5.a(ease);
        lottieAnimationView5.a(frameTranslateAnim5.m());
        frameTranslateAnim5 = e.t.a.a.d_2.d();
        frameTranslateAnim5.b(2);
        frameTranslateAnim5.e(0.55f * screenW);
        frameTranslateAnim5.i(0.52f * screenW);
        frameTranslateAnim5.h(0.45f * screenH);
        frameTranslateAnim5.l(0.25f * screenH);
        frameTranslateAnim5.a(ease);
        lottieAnimationView5.a(frameTranslateAnim5.m());
        frameTranslateAnim5 = e.t.a.a.d_2.d();
        frameTranslateAnim5.b(3);
        frameTranslateAnim5.e(0.52f * screenW);
        frameTranslateAnim5.i((float) -screenW);
        frameTranslateAnim5.h(0.25f * screenH);
        frameTranslateAnim5.l(0.25f * screenH);
        frameTranslateAnim5.a(ease);
        lottieAnimationView5.a(frameTranslateAnim5.m());
        b_2 alphaAnimationView5 = new b_2(anim_view5);
        scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.g(1.0f);
        scaleBuilder.j(0.6);
        alphaAnimationView5.a(scaleBuilder.m());

        //skip button animation
        b_2 skip_scale = new b_2(skip);
        scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.g(1.0f);
        scaleBuilder.k(0.0f);
        skip_scale.a(scaleBuilder.m());

        //show btn animation
        b_2 btn_continue_scale = new b_2(btn_continue);
        scaleBuilder = e_2.d();
        scaleBuilder.b(0);
        scaleBuilder.g(0.0f);
        scaleBuilder.k(0.0f);
        btn_continue_scale.a(scaleBuilder.m());

        scaleBuilder = e_2.d();
        scaleBuilder.b(1);
        scaleBuilder.g(0.0f);
        scaleBuilder.k(0.0f);
        btn_continue_scale.a(scaleBuilder.m());

        scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.g(0.0f);
        scaleBuilder.k(1.0f);
        btn_continue_scale.a(scaleBuilder.m());  //Stage 2 mean show otherwise hide

        //Pane Animation
        b_2 pane1 = new b_2(view_p_1);
        scaleBuilder = e_2.d();
        scaleBuilder.b(0);
        scaleBuilder.f(1.5);
        scaleBuilder.k(1.0f);
        pane1.a(scaleBuilder.m());
        //Pane Animation 1
        b_2 pane2 = new b_2(view_p_2);
        scaleBuilder = e_2.d();
        scaleBuilder.b(0);
        scaleBuilder.g(1.0f);
        scaleBuilder.j(1.5);
        pane2.a(scaleBuilder.m());
        scaleBuilder = e_2.d();
        scaleBuilder.b(1);
        scaleBuilder.f(1.5);
        scaleBuilder.k(1.0f);
        pane2.a(scaleBuilder.m());

        //Pane Animation 2
        b_2 pane3 = new b_2(view_p_3);
        scaleBuilder = e_2.d();
        scaleBuilder.b(1);
        scaleBuilder.g(1.0f);
        scaleBuilder.j(1.5);
        pane3.a(scaleBuilder.m());
        scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.f(1.5);
        scaleBuilder.k(1.0f);
        pane3.a(scaleBuilder.m());

        //Pane Animation 3
        b_2 pane4 = new b_2(view_p_4);
        scaleBuilder = e_2.d();
        scaleBuilder.b(2);
        scaleBuilder.g(1.0f);
        scaleBuilder.j(1.5);
        pane4.a(scaleBuilder.m());

        /* Registering the animators */

        viewPager.I(imgAnimator_1);
        viewPager.I(imgAnimator_2);
        viewPager.I(imgAnimator_3);
        viewPager.I(imgAnimator_4);
        viewPager.I(imgAnimator_5);
        viewPager.I(lottieAnimationView1);
        viewPager.I(imageScalePageOne);
        viewPager.I(alphaAnimationView1);
        viewPager.I(lottieAnimationView2);
        viewPager.I(alphaAnimationView2);
        viewPager.I(lottieAnimationView3);
        viewPager.I(alphaAnimationView3);
        viewPager.I(lottieAnimationView4);
        viewPager.I(alphaAnimationView4);
        viewPager.I(lottieAnimationView5);
        viewPager.I(alphaAnimationView5);
        viewPager.I(imageScalePageTwo);
        viewPager.I(imageScalePageThree);
        viewPager.I(imageScalePageFour);
        viewPager.I(imageScalePageFive);
        viewPager.I(doctorImageScale);

        viewPager.I(skip_scale);
        viewPager.I(pane1);
        viewPager.I(pane2);
        viewPager.I(pane3);
        viewPager.I(pane4);
        viewPager.I(btn_continue_scale);

        // Same-ease-back is turned on after registration, so swiping backwards reuses the forward
        // easing.
        viewPager.setUseSameEaseBack(true);
        viewPager.L();
        // rl_content was set to GONE in onCreate. It becomes visible only after all animators are
        // set up.
        rl_content.setVisibility(View.VISIBLE);
    }

/**
 * Sets up the animations for the school package builds: panes and the btn_continue_gfs button
 * only, with no images or lottie views. It uses direct field assignments on the builders instead
 * of setter calls.
 */
private  void addAnimationsForSchool(){
    //show btn animation

    btn_continue_gfs.setVisibility(View.VISIBLE);
    // btn_continue_gfs, not btn_continue, leads to the next screen in this variant.
    sendToNextActivity(btn_continue_gfs);

    //Pane Animation
    b_2 pane1 = new b_2(view_p_1);
    // Each paneScale is a new builder, so one pane's values never carry over into the next block.
    e_2.b_2 paneScale = new e_2.b_2();
    paneScale.a_4 = 0;
    paneScale.f(1.5);
    paneScale.i = 1.0f;
    paneScale.j = 1.0f;
    pane1.a(paneScale.m());
    //Pane Animation 1
    b_2 pane2 = new b_2(view_p_2);
    paneScale = new e_2.b_2();
    paneScale.a_4 = 0;
    paneScale.g = 1.0f;
    paneScale.h = 1.0f;
    paneScale.j(1.5);
    pane2.a(paneScale.m());
    paneScale = new e_2.b_2();
    paneScale.a_4 = 1;
    paneScale.f(1.5);
    paneScale.i = 1.0f;
    paneScale.j = 1.0f;
    pane2.a(paneScale.m());

    //Pane Animation 2
    b_2 pane3 = new b_2(view_p_3);
    paneScale = new e_2.b_2();
    paneScale.a_4 = 1;
    paneScale.g = 1.0f;
    paneScale.h = 1.0f;
    paneScale.j(1.5);
    pane3.a(paneScale.m());
    paneScale = new e_2.b_2();
    paneScale.a_4 = 2;
    paneScale.f(1.5);
    paneScale.i = 1.0f;
    paneScale.j = 1.0f;
    pane3.a(paneScale.m());

    //Pane Animation 3
    b_2 pane4 = new b_2(view_p_4);
    paneScale = new e_2.b_2();
    paneScale.a_4 = 2;
    paneScale.g = 1.0f;
    paneScale.h = 1.0f;
    paneScale.j(1.5);
    pane4.a(paneScale.m());

    //show btn animation
    b_2 btn_continue_scale = new b_2(btn_continue_gfs);
    // All four btnScale values are 0.0f for the blocks given 0 and 1. Only the block given 2 sets
    // i and j to 1.0f.
    e_2.b_2 btnScale = new e_2.b_2();
    btnScale.a_4 = 0;
    btnScale.g = 0.0f;
    btnScale.h = 0.0f;
    btnScale.i = 0.0f;
    btnScale.j = 0.0f;
    btn_continue_scale.a(btnScale.m());

    btnScale = new e_2.b_2();
    btnScale.a_4 = 1;
    btnScale.g = 0.0f;
    btnScale.h = 0.0f;
    btnScale.i = 0.0f;
    btnScale.j = 0.0f;
    btn_continue_scale.a(btnScale.m());

    btnScale = new e_2.b_2();
    btnScale.a_4 = 2;
    btnScale.g = 0.0f;
    btnScale.h = 0.0f;
    btnScale.i = 1.0f;
    btnScale.j = 1.0f;
    btn_continue_scale.a(btnScale.m());  //Stage 2 mean show otherwise hide


    // Animators are added to o0 directly instead of through I, which the default path uses.
    viewPager.o0.add(pane1);
    viewPager.o0.add(pane2);
    viewPager.o0.add(pane3);
    viewPager.o0.add(pane4);

    viewPager.o0.add(btn_continue_scale);
    viewPager.setUseSameEaseBack(true);
    // l0 and K(0, 0.0f) are set after every animator is added, with the pager starting at position
    // 0.
    viewPager.l0 = -1.0f;
    viewPager.K(0, 0.0f);
}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider);
        // Binding must happen before any @BindView field is touched, starting with rl_content on
        // the next line.
        ButterKnife.bind(this);
        // Content stays hidden until addAnimations shows it, so the first frame never appears
        // without its animation state.
        rl_content.setVisibility(View.GONE);
        this.context = this;
        // The cast throws ClassCastException if the manifest application class is not
        // AppController.
        AppController application = (AppController) getApplication();
        mTracker = application.getDefaultTracker();
        mTracker.enableAdvertisingIdCollection(true);
        // "&cd" is the screen name parameter of Google Analytics. It is set before the screen view
        // hit is sent, so the hit carries it.
        mTracker.set("&cd", "Intro Activity");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
        // The screen size must be read before addAnimations, because every keyframe is derived
        // from screenW and screenH.
        screenW = Utils.getScreenWidth();
        screenH = Utils.getScreenHeight();

        final MyViewPagerAdapter myViewPagerAdapter = new MyViewPagerAdapter();

        // Only these two package names get the school slides. Every other package gets the intro
        // slides.
        if (context.getPackageName().equals("com.app.testseries.gibbonforschool") || context.getPackageName().equals("com.app.testseries.sharpglobalschool")) {
            // layouts must be assigned before setAdapter, because getCount reads layouts.length. A
            // null array would throw there.
            layouts = new int[]{
                    R.layout.gfs_slider_1,
                    R.layout.gfs_slider_2,
                    R.layout.gfs_slider_3,
                    R.layout.gfs_slider_4,
            };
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

        // Runs in both branches and always targets btn_continue.
        startAnimation(btn_continue);
    }

    /**
     * Makes the given button open IntroActivity when CommonMethods.isSingleApp is true, and
     * LoginActivity otherwise. finish() removes this screen, so Back does not return to the
     * slider.
     */
    private void sendToNextActivity(Button button){
        button.setOnClickListener(view -> {
            Intent intent ;
            if(CommonMethods.isSingleApp(context))
                intent = new Intent(context, IntroActivity.class);
            else
                intent = new Intent(context, LoginActivity.class);
            startActivity(intent);
            finish();
        });
    }

    private void startAnimation(Button btn_continue) {
        final Animation myAnim = AnimationUtils.loadAnimation(this, R.anim.bouce);
        MyBounceInterpolator interpolator = new MyBounceInterpolator(0.2, 20.0);
        myAnim.setInterpolator(interpolator);
        btn_continue.startAnimation(myAnim);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // The base context is wrapped before the activity uses it, so resources and services come
        // from the wrapped context.
        super.attachBaseContext(h.a.a.a.g_2.a(newBase));
    }

    /*
     * Adapter class for viewpager
     * to set layout on the basis of position
     *
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        public LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched again on every call. position always lies within 0 to
            // getCount() - 1, so layouts[position] stays in range.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false, so addView below is the only attach. Attaching twice would
            // throw because the view would already have a parent.
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            // The page count follows layouts, so adding a layout id adds a page. It needs matching
            // keyframes only where animations should cover it.
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view returned by instantiateItem, which keeps the container's
            // children matching the pages still alive.
            View view = (View) object;
            container.removeView(view);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
