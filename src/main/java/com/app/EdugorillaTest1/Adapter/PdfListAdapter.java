/*
 * Shows a list of PDF items by name and, when a card is tapped, fetches that file's URL from the
 * server and opens it in PdfViewerActivity. A tap shows the shared progress dialog, then openPdf
 * posts a multipart form and returns at once. One of the two network callbacks later dismisses the
 * dialog. On a true status the name, URL and id are passed to the viewer as extras; otherwise a
 * toast is shown. Rows are read by position from the list given to the constructor.
 */
package com.app.EdugorillaTest1.Adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.PdfViewModals;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.PdfViewerActivity;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;

public class PdfListAdapter extends RecyclerView.Adapter<PdfListAdapter.ViewHolder> {

    /**
     * Built from the constructor's context, and later used to start the viewer activity, while
     * `context` is replaced in onCreateViewHolder.
     */
    public LayoutInflater layout_inflator;
    public ArrayList<PdfViewModals> data;

    public Context context;

    /**
     * One dialog is shared by every row and owned by the caller; each tap reuses it.
     */
    public ProgressDialog progress_dialog;

    public PdfListAdapter(ArrayList<PdfViewModals> data, Context context, ProgressDialog progress_dialog) {
        this.data = data;
        layout_inflator = LayoutInflater.from(context);
        this.context = context;

        this.progress_dialog = progress_dialog;
    }


    @Override
    public PdfListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the constructor's context with the RecyclerView's, so later strings and toasts
        // use the parent's context.
        context = parent.getContext();
        View view = layout_inflator.inflate(R.layout.pdf_list_item, parent, false);

        PdfListAdapter.ViewHolder holder = new PdfListAdapter.ViewHolder(view, viewType);

        return holder;

    }

    @Override
    public void onBindViewHolder(PdfListAdapter.ViewHolder holder, int position) {

        //get one item at time;
        PdfViewModals modals = data.get(position);

        //populate this item into view holder frame

        holder.pdf_name.setText(modals.getPdfName());


        //click even handeler
        holder.pdf_card.setOnClickListener((v) -> {

            // The dialog is shown before the request and is dismissed when the answer or a
            // network failure arrives.
            progress_dialog.setMessage(context.getString(R.string.loading_please_wait));

            progress_dialog.show();


            // Runs after the dialog is shown, so the dialog is up before the request starts.
            openPdf(modals.getPdfId(), modals.getCourseId(), modals.getVideoId(), modals.getPdfName());
        });


    }

    public void openPdf(String pdf_id, int course_id, int video_id, String pdf_name) {


        // The action part selects the server handler, and the ids are sent as decimal strings; for
        // example course_id 12 becomes "12".
        MultipartBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("action", "get_study_material_dropbox_file_url")
                .addFormDataPart("course_id", String.valueOf(course_id))
                .addFormDataPart("video_id", String.valueOf(video_id))
                .addFormDataPart("dropbox_file_id", pdf_id)
                .build();

        boolean is_mock_test = false;

        ApiInterface apiInterface = ApiClient.getClient(is_mock_test).create(ApiInterface.class);

        Call<String> pdfCall = apiInterface.androidGenericHandler(requestBody);

        // The request runs asynchronously; the callbacks then dismiss the dialog and either start
        // the activity or show a toast.
        pdfCall.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // Parsed before the null check, so the else branch can read a message even when
                // the body was empty.
                Response responseModal = ApiClient.getResponseModal(response.body());


                // A false status closes the dialog and shows the server's message; an empty or
                // unreadable body has none, so the general error is shown. No activity opens.
                if (response.body() != null && responseModal.getStatus()) {

                    try {


                        // Dismissed before the URL is read, so the dialog is closed even if
                        // reading the result throws below.
                        progress_dialog.dismiss();


                        String pdfUrl = responseModal.getResult().getData();

                        //open pdfwebview activity
                        Intent viewPdfIntent = new Intent(layout_inflator.getContext(), PdfViewerActivity.class);
                        // The three extras go under fixed keys, and whatever reads them must use
                        // the same strings.
                        viewPdfIntent.putExtra("PDF_NAME", pdf_name);
                        viewPdfIntent.putExtra("PDF_URL", pdfUrl);
                        viewPdfIntent.putExtra("PDF_ID", pdf_id);
                        layout_inflator.getContext().startActivity(viewPdfIntent);


                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                } else {
                    progress_dialog.dismiss();
                    Toast.makeText(context, responseModal.getMsg() != null ? responseModal.getMsg() : context.getString(R.string.error_message_something_went_wrong), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                String message = t.getLocalizedMessage();
                progress_dialog.dismiss();
                // Shows the throwable's localized message, which can be null for some failures.
                Toast.makeText(context, t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();

            }
        });

    }

    @Override
    public int getItemCount() {
        // Follows the list's size, so the owner must notify the adapter when it changes the list.
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView pdf_name;

        public LinearLayout pdf_list_item;
        public CardView pdf_card;


        public ViewHolder(View itemView, int viewType) {
            super(itemView);

            //initiate view
            pdf_name = itemView.findViewById(R.id.pdf_name);
            pdf_list_item = itemView.findViewById(R.id.pdf_list_item);
            // The card with this id is the click target set in onBindViewHolder.
            pdf_card = itemView.findViewById(R.id.parent_cardii);


        }
    }


}
