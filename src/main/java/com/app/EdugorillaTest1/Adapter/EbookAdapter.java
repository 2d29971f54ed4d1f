/*
 * Lists e-books in one of two row layouts, chosen by each item's view type. Type 0 is a full
 * course row with a lock state and a click action; type 1 only shows the name. A course row either
 * opens the PDF or sends the user to the cart. Opening goes through openPdf, which posts a form
 * with Retrofit and, on success, starts the PDF viewer with the URL the server returns. The
 * ProgressDialog passed in by the owner is shown before each request, and openPdf dismisses it
 * whatever the outcome.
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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.EdugorillaTest1.Modals.Response;
import com.app.EdugorillaTest1.Modals.TestModals.EbookModal;
import com.app.EdugorillaTest1.R;
import com.app.EdugorillaTest1.Retrofit.ApiClient;
import com.app.EdugorillaTest1.Retrofit.ApiInterface;
import com.app.EdugorillaTest1.Views.CartActivity;
import com.app.EdugorillaTest1.Views.PdfViewerActivity;

import java.util.ArrayList;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;

@SuppressWarnings("unused")
public class EbookAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ProgressDialog progress_dialog;
    public ArrayList<EbookModal> data;
    public LayoutInflater layout_inflator;
    /**
     * Starts as the constructor's context and is replaced by the parent's context each time a
     * holder is created. It is used for strings and toasts, while screens are started from
     * layout_inflator's context, which stays the constructor's.
     */
    public Context context;

    public EbookAdapter(Context context, ArrayList<EbookModal> data, ProgressDialog dialog) {
        this.data = data;
        this.context = context;
        this.layout_inflator = LayoutInflater.from(context);
        this.progress_dialog = dialog;
    }

    @Override
    public int getItemViewType(int position) {
        // Types 0 and 1 pass through unchanged; any other value from the item becomes -1.
        switch (data.get(position).getViewType()) {
            case 0:
                return 0;
            case 1:
                return 1;
            default:
                return -1;
        }
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // From here on, strings and toasts use the RecyclerView's context.
        context = parent.getContext();
        View view = null;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ebook_list_item, parent, false);
                holder = new EbookCourseLayoutViewHolder(view, viewType);
                return holder;
            case 1:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ebook_items, parent, false);
                holder = new EbookDialogLayoutViewHolder(view, viewType);
                return holder;
        }
        return holder;
    }

    // binds the data to TextView in each row
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The switch uses the holder's own view type, which is the type it was created for, so
        // each cast meets the holder class built for that type.
        switch (holder.getItemViewType()) {
            case 0:
                initEbookCourseLayout((EbookCourseLayoutViewHolder) holder, position);
                break;
            case 1:
                initEbookDialogLayout((EbookDialogLayoutViewHolder) holder, position);
                break;
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * A course row with name, card, lock badge and an "open" label. The fields are looked up by id
     * and then bound again by ButterKnife to the same views.
     */
    public static class EbookCourseLayoutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ebook_name)
        public TextView ebook_name;
        @BindView(R.id.parent_cardii)
        public CardView ebook_card;
        @BindView(R.id.iv_locked)
        public LinearLayout iv_locked;
        @BindView(R.id.open_pdf_view)
        public TextView open_pdf_view;

        public EbookCourseLayoutViewHolder(View itemView, int viewType) {
            super(itemView);
            ebook_name = itemView.findViewById(R.id.ebook_name);
            iv_locked = itemView.findViewById(R.id.iv_locked);
            ebook_card = itemView.findViewById(R.id.parent_cardii);
            open_pdf_view = itemView.findViewById(R.id.open_pdf_view);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * A compact row with only the name and the card, filled by initEbookDialogLayout.
     */
    public static class EbookDialogLayoutViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ebook_name1)
        public TextView ebook_name;

        @BindView(R.id.parent_cardii)
        public CardView ebook_card;

        public EbookDialogLayoutViewHolder(View itemView, int viewType) {
            super(itemView);
            ebook_name = itemView.findViewById(R.id.ebook_name1);
            ebook_card = itemView.findViewById(R.id.parent_cardii);
            ButterKnife.bind(this, itemView);
        }
    }

    private void initEbookCourseLayout(final EbookCourseLayoutViewHolder holder, final int position) {
        // The card first gets a listener that does nothing, and the badge and label are hidden.
        // Each branch below then sets the visibility and listener that fit the item.
        holder.ebook_card.setOnClickListener(v -> {

        });
        holder.iv_locked.setVisibility(View.GONE);
        holder.open_pdf_view.setVisibility(View.GONE);
        final EbookModal modal = data.get(position);
        holder.ebook_name.setText(modal.getEbookName());
        holder.ebook_card.setBackgroundResource(R.drawable.ebook_courses_card_view_border);
        // Purchase is checked first, so a purchased e-book opens even when its course is not
        // unlocked. Only an unpurchased book in a locked course shows the lock.
        if (modal.getIsPurchased()) {
            holder.iv_locked.setVisibility(View.GONE);
            holder.open_pdf_view.setVisibility(View.VISIBLE);
            holder.ebook_card.setOnClickListener(v -> {
                // The progress dialog appears before the request starts. openPdf dismisses it when
                // the answer or a network failure arrives.
                progress_dialog.setMessage(context.getString(R.string.loading_please_wait));
                progress_dialog.show();
                openPdf(modal.getEbookId(), modal.getEbookName(),modal.getCourseId());
            });
        }
        else if(!modal.getEbookCourseUnlocked()){
            holder.iv_locked.setVisibility(View.VISIBLE);
            holder.open_pdf_view.setVisibility(View.GONE);
            holder.ebook_card.setOnClickListener(v -> {
                // A locked book opens the cart and passes its course id as a string under
                // "ebook_course_id".
                Intent intent = new Intent(layout_inflator.getContext(), CartActivity.class);
                intent.putExtra("ebook_course_id", String.valueOf(modal.getCourseId()));
                layout_inflator.getContext().startActivity(intent);
            });
        }
        else {
            holder.iv_locked.setVisibility(View.GONE);
            holder.open_pdf_view.setVisibility(View.VISIBLE);
            // An unlocked course takes the same open path as a purchased book.
            holder.ebook_card.setOnClickListener(v -> {
                progress_dialog.setMessage(context.getString(R.string.loading_please_wait));
                progress_dialog.show();
                openPdf(modal.getEbookId(), modal.getEbookName(), modal.getCourseId());
            });
        }
    }

    private void initEbookDialogLayout(@NonNull EbookDialogLayoutViewHolder holder, int position) {
        final EbookModal modal = data.get(position);
        holder.ebook_name.setText(modal.getEbookName());
    }

    private void openPdf(String ebook_pdf_id, String ebook_name, int ebook_course_id) {
        // The request is a multipart form carrying the action name, the course id as text and the
        // e-book's file id.
        MultipartBody.Builder form = new MultipartBody.Builder();
        form.setType(MultipartBody.FORM);
        form.addFormDataPart("action", "get_ebook_course_selected_ebook_open_url");
        form.addFormDataPart("course_id", String.valueOf(ebook_course_id));
        form.addFormDataPart("dropbox_ebook_file_id", ebook_pdf_id);
        MultipartBody formBody = form.build();
        ApiInterface apiInterface = ApiClient.getClient(false).create(ApiInterface.class);
        apiInterface.androidGenericHandler(formBody).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, retrofit2.Response<String> response) {
                // The raw string body is parsed before the null check. If the body is null, the
                // condition below fails and the else branch handles it.
                Response result = ApiClient.getResponseModal(response.body());
                if (response.body() != null && result.getStatus()) {
                    try {
                        progress_dialog.dismiss();
                        Intent intent = new Intent(layout_inflator.getContext(), PdfViewerActivity.class);
                        intent.putExtra("PDF_NAME", ebook_name);
                        // The viewer receives the name, the URL from the result's data and the
                        // e-book id under "PDF_NAME", "PDF_URL" and "PDF_ID".
                        intent.putExtra("PDF_URL", result.getResult().getData());
                        intent.putExtra("PDF_ID", ebook_pdf_id);
                        layout_inflator.getContext().startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // A false status shows the server's message; an empty or unreadable body has
                    // none, so the general error is shown.
                    progress_dialog.dismiss();
                    Toast.makeText(context, result.getMsg() != null ? result.getMsg() : context.getString(R.string.error_message_something_went_wrong), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.getLocalizedMessage();
                // A network failure also closes the dialog and shows the error's localized message
                // as a toast.
                progress_dialog.dismiss();
                Toast.makeText(context,t.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }
}
