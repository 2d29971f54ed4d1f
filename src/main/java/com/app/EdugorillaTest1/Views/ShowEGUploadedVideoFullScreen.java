/*
 * Builds a black full-screen layout with a centred VideoView and plays the url extra with standard
 * media controls. The saved position is read once at creation and applied after the player is
 * prepared. onPause writes the current position back, while completion writes 0 and closes the
 * screen. The completed flag keeps onPause from overwriting that 0 when finish leads to a pause.
 */
package com.app.EdugorillaTest1.Views;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.app.EdugorillaTest1.Helpers.CommonMethods;
import com.app.EdugorillaTest1.Helpers.CoreUtils;

/**
 * Plays a video lecture full screen from the url it is given. The position reached is stored in
 * seconds under the lecture's key (0 once watched to the end), which the video lists read.
 */
public class ShowEGUploadedVideoFullScreen extends EduGorillaBaseAppCompatActivity {
    public VideoView video_view;
    public String progress_key;
    public boolean completed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        video_view = new VideoView(this);
        root.addView(video_view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(root);

        progress_key = CommonMethods.generateVideoLectureKeyForSharedPreferences(
                getIntent().getIntExtra("video_course_id", 0), getIntent().getIntExtra("video_id", 0));
        // -1 marks that nothing is stored; with the check below, both -1 and a stored 0 start
        // playback from the beginning.
        float stored = CoreUtils.getPreferences().getFloat(progress_key, -1.0f);
        MediaController controller = new MediaController(this);
        controller.setAnchorView(video_view);
        video_view.setMediaController(controller);
        video_view.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        video_view.setOnPreparedListener(mp -> {
            // Seconds are stored, so they are converted back to milliseconds, for example 12.5
            // becomes 12500.
            if (stored > 0) video_view.seekTo((int) (stored * 1000));
            video_view.start();
        });
        video_view.setOnCompletionListener(mp -> {
            completed = true;
            CoreUtils.getPreferences().edit().putFloat(progress_key, 0f).apply();
            finish();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        int position = video_view.getCurrentPosition();
        // A position of 0 is not saved, so pausing before playback starts keeps the earlier value.
        if (!completed && position > 0) {
            CoreUtils.getPreferences().edit().putFloat(progress_key, position / 1000f).apply();
        }
    }
}
