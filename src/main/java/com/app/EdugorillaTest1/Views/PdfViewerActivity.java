/*
 * Downloads a PDF from the url extra into the app cache on a background thread, then renders it
 * page by page into a vertical list. The download thread posts back to the UI thread with either
 * showPdf or showError. Only showPdf creates the renderer, which the adapter and onDestroy then
 * share. Each page is drawn into a bitmap as wide as the screen when its row is bound.
 */
package com.app.EdugorillaTest1.Views;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the PDF (extras PDF_NAME, PDF_URL, PDF_ID) into the cache and shows its pages.
 */
public class PdfViewerActivity extends EduGorillaBaseAppCompatActivity {
    /**
     * Renderer for the downloaded file; set only by showPdf and closed in onDestroy.
     */
    public PdfRenderer renderer;
    public RecyclerView recyclerView;
    public LinearLayout progress_layout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.screen_list, getIntent().getStringExtra("PDF_NAME"));
        progress_layout = findViewById(R.id.ll_progress_layout);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        progress_layout.setVisibility(View.VISIBLE);
        // The cache file name comes from PDF_ID, so the same id reuses and overwrites one file.
        File file = new File(getCacheDir(), "pdf_" + getIntent().getStringExtra("PDF_ID") + ".pdf");
        String url = getIntent().getStringExtra("PDF_URL");
        // Network and file I/O run off the main thread; results come back through runOnUiThread
        // because views may only be touched there.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                runOnUiThread(() -> showPdf(file));
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> showError());
            }
        }).start();
    }

    public void showPdf(File file) {
        // The download can finish after the user has left; returning here avoids opening a
        // renderer for a closing activity.
        if (isFinishing()) return;
        progress_layout.setVisibility(View.GONE);
        try {
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (Exception e) {
            e.printStackTrace();
            showError();
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ImageView page = new ImageView(PdfViewerActivity.this);
                page.setAdjustViewBounds(true);
                page.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(page) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                PdfRenderer.Page page = renderer.openPage(position);
                int width = getResources().getDisplayMetrics().widthPixels;
                // The height keeps the page's aspect ratio at screen width. For example, a 612x792
                // page on a 1080-pixel screen gives 1080*792/612 = 1397 after integer division.
                // Both max(1, ...) guards stop a zero-sized page from dividing by zero or yielding
                // a zero-height bitmap, which createBitmap rejects.
                Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth())), Bitmap.Config.ARGB_8888);
                // Pages can have transparent areas, so the bitmap is filled with white before
                // drawing.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so the page is closed before
                // another row binds.
                page.close();
                ((ImageView) holder.itemView).setImageBitmap(bitmap);
            }

            @Override
            public int getItemCount() {
                return renderer.getPageCount();
            }
        });
    }

    public void showError() {
        progress_layout.setVisibility(View.GONE);
        TextView tv_empty = findViewById(R.id.tv_empty);
        tv_empty.setText(getString(R.string.could_not_open_pdf));
        tv_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (renderer != null) renderer.close();
    }
}
