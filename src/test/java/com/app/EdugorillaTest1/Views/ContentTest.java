/*
 * Drives the video course, notes and ebook screens against the StubServer, with HostPdfRenderer
 * and its page shadow rendering PDFs so that a viewer can count their pages. course launches
 * VideoCourse through a controller that the test keeps, so the screen can later be paused and
 * resumed. Rows are reached through video and row, which lay the list out first. pages checks
 * whichever PdfViewerActivity was started last.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.Views.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.app.EdugorillaTest1.Adapter.EbookAdapter;
import com.app.EdugorillaTest1.Adapter.PdfListAdapter;
import com.app.EdugorillaTest1.Adapter.VideoCourseAdapter;
import com.app.EdugorillaTest1.R;

import host.HostPdfRenderer;
import host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

import server.StubServer;

/** Video courses (a free video played to its end, a locked one), their notes PDFs and ebooks (one that cannot be fetched). */
@RunWith(HostRunner.class)
@Config(shadows = {HostPdfRenderer.class, HostPdfRenderer.HostPage.class})
public class ContentTest extends AppSteps {
    // Keeps the controller rather than the activity, so a test can pause and resume the screen.
    // Course 201 is expected to list exactly three videos.
    static ActivityController<VideoCourse> course(int id) throws Exception {
        ActivityController<VideoCourse> c = launch(VideoCourse.class, new Intent().putExtra("video_course_id", id));
        until(() -> c.get().videos_list.size() == 3);
        return c;
    }

    // Row n of the course's lecture list, cast to the adapter's holder so its cards and icons can
    // be reached.
    static VideoCourseAdapter.VideoCourseLayoutViewHolder video(VideoCourse c, int n) {
        return (VideoCourseAdapter.VideoCourseLayoutViewHolder) row(c.video_lecture_recycler_view, n);
    }

    @Test
    public void freeVideoPlaysToItsEndAndCountsAsCompleted() throws Exception {
        login("ravi@example.com", "ravi1234");
        ActivityController<VideoCourse> c = course(201);
        video(c.get(), 0).parent_card.performClick();
        ShowEGUploadedVideoFullScreen player = next(ShowEGUploadedVideoFullScreen.class);
        // The latest dialog must already be dismissed once the player is shown.
        assertFalse(dialog().isShowing());
        ShadowVideoView screen = shadowOf(player.video_view);
        // The video address is made from the StubServer port and the first video of course 201.
        assertEquals("http://localhost:" + StubServer.PORT + "/media/video/201_1.mp4", screen.getVideoURIString());
        // ShadowVideoView only keeps the listeners, so calling them by hand acts as the video
        // getting ready and then playing to its end. The player finishes itself on completion.
        screen.getOnPreparedListener().onPrepared(null);
        screen.getOnCompletionListener().onCompletion(null);
        assertTrue(player.isFinishing());

        // Pausing and resuming the course screen makes it reload, as on coming back from the
        // player. The completed count then reads 1 and row 0 shows its tick.
        c.pause().resume();
        until(() -> c.get().custom_image_card.getVisibility() == View.VISIBLE);
        assertEquals("1", text(c.get(), R.id.completed_classes));
        assertEquals(View.VISIBLE, video(c.get(), 0).iv_completed_tick.getVisibility());
    }

    @Test
    public void lockedVideoLeadsToTheCartOfItsCourse() throws Exception {
        login("ravi@example.com", "ravi1234");
        // Row 1 is locked, and tapping it leads to the cart for the whole course, not for that
        // single video.
        VideoCourseAdapter.VideoCourseLayoutViewHolder locked = video(course(201).get(), 1);
        assertEquals(View.VISIBLE, locked.iv_locked.getVisibility());
        locked.parent_card.performClick();
        CartActivity cart = next(CartActivity.class);
        until(() -> cart.binding.mainContainer.getVisibility() == View.VISIBLE);
        assertEquals("Quantitative Aptitude Video Course", cart.binding.videoLectureTitle.getText().toString());
        assertEquals("3", cart.binding.totalLectures.getText().toString());
    }

    static void pages(String title) throws Exception {
        // The adapter is set only after the PDF has been opened, and it has one item per page.
        // Both notes and ebooks are expected to have 3 pages.
        PdfViewerActivity pdf = next(PdfViewerActivity.class);
        until(() -> pdf.recyclerView.getAdapter() != null);
        assertEquals(title, text(pdf, R.id.title_page));
        assertEquals(3, pdf.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void videoNotesOpenWithTheirPageCount() throws Exception {
        login("ravi@example.com", "ravi1234");
        // The PDF icon on row 0 opens that video's notes list.
        video(course(201).get(), 0).pdf_icon_view.performClick();
        PdfListActivity notes = next(PdfListActivity.class);
        ((PdfListAdapter.ViewHolder) row(notes.findViewById(R.id.recyclerview), 0)).pdf_card.performClick();
        pages("Percentages Notes");
    }

    @Test
    public void ebookOpensWithItsPageCount() throws Exception {
        login("ravi@example.com", "ravi1234");
        // Course 301 is opened directly with its id and name. custom_image_card turns visible once
        // its ebook list has loaded.
        EbookActivity ebooks = open(EbookActivity.class, new Intent().putExtra("ebook_course_id", 301).putExtra("ebook_course_name", "Reasoning eBooks"));
        until(() -> ebooks.findViewById(R.id.custom_image_card).getVisibility() == View.VISIBLE);
        ((EbookAdapter.EbookCourseLayoutViewHolder) row(ebooks.findViewById(R.id.ebook_recycler_view), 0)).ebook_card.performClick();
        pages("Puzzles Basics");
    }

    @Test
    public void anEbookThatCannotBeFetchedLeavesNoLoadingDialog() throws Exception {
        login("ravi@example.com", "ravi1234");
        EbookActivity ebooks = open(EbookActivity.class, new Intent().putExtra("ebook_course_id", 301).putExtra("ebook_course_name", "Reasoning eBooks"));
        until(() -> ebooks.findViewById(R.id.custom_image_card).getVisibility() == View.VISIBLE);
        // The server is stopped only after the list has loaded, so that just the ebook fetch
        // fails.
        server.stop();
        try {
            ((EbookAdapter.EbookCourseLayoutViewHolder) row(ebooks.findViewById(R.id.ebook_recycler_view), 0)).ebook_card.performClick();
            Dialog loading = dialog();
            // The loading dialog must show as the fetch starts and be dismissed once it fails.
            assertTrue(loading.isShowing());
            until(() -> !loading.isShowing());
        } finally {
            // Restarting on the same port keeps the server available to the tests that follow and
            // to stopServer after them.
            server = StubServer.start(StubServer.PORT);
        }
    }
}
