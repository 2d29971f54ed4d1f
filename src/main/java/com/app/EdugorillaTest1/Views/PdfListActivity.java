/*
 * Shows a list of PDFs supplied by the caller and hands them to PdfListAdapter together with one
 * shared progress dialog. The title falls back to the study-material string when no PDF_NAME extra
 * is given.
 */
package com.app.EdugorillaTest1.Views;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.PdfListAdapter;
import com.app.EdugorillaTest1.Modals.TestModals.PdfViewModals;
import com.app.EdugorillaTest1.R;

import java.util.ArrayList;

/**
 * Study-material PDFs of a video (Bundle PDF_BUNDLE holding PDF_LIST); a tap opens one.
 */
public class PdfListActivity extends EduGorillaBaseAppCompatActivity {
    public ProgressDialog progress_dialog;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("PDF_NAME");
        RecyclerView recyclerView = showList(name != null ? name : getString(R.string.study_material), R.id.recyclerview);
        // Requires the PDF_BUNDLE extra holding an ArrayList under PDF_LIST; this cast is
        // unchecked, hence the suppression on onCreate.
        ArrayList<PdfViewModals> pdfs = (ArrayList<PdfViewModals>) getIntent().getBundleExtra("PDF_BUNDLE").getSerializable("PDF_LIST");
        progress_dialog = new ProgressDialog(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PdfListAdapter(pdfs, this, progress_dialog));
        findViewById(R.id.tv_empty).setVisibility(pdfs.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The adapter holds this same dialog, so it is dismissed here so it does not stay up after
        // the screen leaves view.
        progress_dialog.dismiss();
    }
}
