/*
 * Drives the app's news and exam-information screens against the stub server on StubServer.PORT,
 * and checks what each screen lists and which screen or page each tap opens. Each test logs in the
 * same user, opens or reaches a screen, and waits on a condition over that screen's own fields. It
 * then asserts on the text shown in a list, or on the URL or HTML last given to a WebView as
 * Robolectric's shadows record it. tapOffer builds, binds and clicks an offer row itself, and page
 * reads a web screen's last loaded URL.
 */
package com.app.EdugorillaTest1.Views;

import static com.app.EdugorillaTest1.Views.AppSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.EdugorillaTest1.Adapter.CurrentaffairAdapter;
import com.app.EdugorillaTest1.Adapter.OfferView;
import com.app.EdugorillaTest1.Fragments.HomeFragment;
import com.app.EdugorillaTest1.R;

import host.HostRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import server.StubServer;

/** About the exam and its updates, daily news, current affairs, and the offer banners. */
@RunWith(HostRunner.class)
public class NewsAndInfoTest extends AppSteps {
    /**
     * Root that every URL the app opens is expected under; for example, the update u1011 is
     * expected at BASE + "exam_update/u1011".
     */
    static final String BASE = "http://localhost:" + StubServer.PORT + "/";

    static String page(AppWebView web) {
        return shadowOf(web.web_view).getLastLoadedUrl();
    }

    @Test
    public void aboutExamListsItsUpdatesWhichOpenTheirPage() throws Exception {
        login("asha@example.com", "asha1234");
        MainDashboard d = dashboard();
        // The about-exam entry is clicked only once it exists among the dashboard's views, since
        // findViewById would give null before that.
        until(() -> d.findViewById(R.id.tv_about_exam) != null);
        d.findViewById(R.id.tv_about_exam).performClick();
        AboutExamActivity about = next(AboutExamActivity.class);
        String updates = shown(about.exam_update_list);
        // The message argument makes a failure print the whole list text, not just "false".
        assertTrue(updates, updates.contains("IBPS PO 2027 notification out | 02 Dec 2026") && updates.contains("SBI Clerk prelims admit cards released"));
        // Tapping row 0 is expected to open AppWebView on update u1011, titled with the first
        // update's text.
        row(about.exam_update_list, 0).itemView.performClick();
        AppWebView notice = next(AppWebView.class);
        assertEquals(BASE + "exam_update/u1011", page(notice));
        assertEquals("IBPS PO 2027 notification out", text(notice, R.id.title_page));
    }

    @Test
    public void dailyNewsListsTheExamsNews() throws Exception {
        login("asha@example.com", "asha1234");
        DailyNewsActivity news = open(DailyNewsActivity.class, new Intent());
        // The wait reads the activity's list field, so it ends only when that list holds a
        // non-null first entry; an empty list keeps it waiting.
        until(() -> !news.list.isEmpty() && news.list.get(0) != null);
        String shown = shown(news.findViewById(R.id.recyclerview_detail));
        assertTrue(shown, shown.contains("IBPS PO notification released") && shown.contains("SBI Clerk preliminary admit cards can now be downloaded."));
    }

    @Test
    public void currentAffairOpensItsArticle() throws Exception {
        login("asha@example.com", "asha1234");
        AllCurentAffairActivity affairs = open(AllCurentAffairActivity.class, new Intent());
        until(() -> !affairs.list.isEmpty() && affairs.list.get(0) != null);
        RecyclerView list = affairs.findViewById(R.id.recyclerview_detail);
        assertTrue(shown(list).contains("New payments rules"));
        ((CurrentaffairAdapter.AttemptedViewHolder) row(list, 0)).current_affair_click.performClick();
        Current_affair_detail article = next(Current_affair_detail.class);
        // The date view turning visible is taken as the sign that the article has been bound, so
        // the title and body are checked only after it.
        until(() -> article.findViewById(R.id.tv_web_date).getVisibility() == View.VISIBLE);
        assertEquals("Repo rate unchanged", text(article, R.id.title_page));
        WebView body = article.findViewById(R.id.web_view);
        // The body is read through getLastLoadData, so the article is expected to be passed to
        // loadData as HTML, not loaded as a URL.
        assertEquals("<p>The central bank kept the repo rate unchanged this quarter.</p>", shadowOf(body).getLastLoadData().data);
    }

    /** The user's tap on the offer banner at position n of the home tab. */
    static void tapOffer(HomeFragment home, int n) {
        // The row is created with view type 0 and bound by hand instead of being taken from the
        // laid-out list, so any position n can be tapped whether or not the RecyclerView has laid
        // it out.
        OfferView offers = (OfferView) home.rv_offers.getAdapter();
        OfferView.ViewHolder banner = offers.createViewHolder(home.rv_offers, 0);
        offers.bindViewHolder(banner, n);
        // The click goes to blur_back2 inside the row, the view this test treats as the banner's
        // tap target.
        banner.itemView.findViewById(R.id.blur_back2).performClick();
    }

    @Test
    public void offerBannersOpenTheCartWithTheirCouponOrTheirWebPage() throws Exception {
        login("asha@example.com", "asha1234");
        MainDashboard d = dashboard();
        // Page 0 of the dashboard's pager adapter is taken to be the home tab; the cast throws
        // ClassCastException if it is another fragment.
        HomeFragment home = (HomeFragment) d.dashBoardAdapter.getItem(0);
        until(() -> home.rv_offers != null && home.rv_offers.getAdapter() != null);

        // Banner 0 is expected to be a coupon offer, opening the cart with SAVE20 filled in and
        // applied to the Banking Complete Pack.
        tapOffer(home, 0);
        CartActivity cart = next(CartActivity.class);
        until(() -> cart.binding.mainContainer.getVisibility() == View.VISIBLE);
        assertEquals("SAVE20", cart.binding.etPromocode.getText().toString());
        assertEquals("Coupon SAVE20 applied", cart.binding.couponStatus.getText().toString());
        assertEquals("Banking Complete Pack", cart.binding.tvTitle.getText().toString());

        // Banner 1 is expected to be a web offer, opening AppWebView on about_exam/101.
        tapOffer(home, 1);
        assertEquals(BASE + "about_exam/101", page(next(AppWebView.class)));
    }
}
