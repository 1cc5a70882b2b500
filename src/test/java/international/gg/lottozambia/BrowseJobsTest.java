/*
 * Walks the app's browsing flows as a user does, with Robolectric screens running against the
 * local MockWebServer the base class starts. Each test opens home(), which waits for the splash to
 * go, then taps a tab or drawer item. nextScreen() takes the Intent that tap started, and start()
 * runs that Intent as the next screen, so each screen gets exactly the extras the app put in. The
 * helpers row(), page() and screen() find what to tap or check by visible text, tab index or
 * whole-screen text. The offline test swaps the server's dispatcher and puts the old one back
 * before it ends.
 */
package international.gg.lottozambia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import international.gg.lottozambia.boundary.protocol.LotteryResponse;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Browsing the app: choosing a lottery, results, rules, news, pages, FAQ, offline, settings, store. */
public class BrowseJobsTest extends AppTestBase {

    @Test
    public void chooseALotteryOpensItsPlayScreen() throws Exception {
        logIn();
        MainActivity main = home();
        main.findViewById(R.id.goPLay).performClick();
        Intent list = nextScreen(main);
        // The lottery list reaches LotteriesActivity inside the Intent as a parcelable list under
        // "param_lottery_response"; the backend data serves three lotteries.
        ArrayList<LotteryResponse> all = list.getParcelableArrayListExtra("param_lottery_response");
        assertEquals(3, all.size());
        LotteriesActivity lotteries = start(LotteriesActivity.class, list);
        RecyclerView rows = lotteries.findViewById(R.id.recyclerView);
        // Waits on the adapter's item count rather than on laid-out children, since the adapter
        // holds every row even before it is drawn.
        waitFor("the lottery rows", () -> rows.getAdapter().getItemCount() == 3);
        row(rows, "Weekly Raffle").findViewById(R.id.playButton).performClick();
        Intent play = nextScreen(lotteries);
        // The raffle lottery is routed to RafflePlay, and the chosen lottery rides along in the
        // Intent, checked by its slug.
        assertEquals(RafflePlay.class.getName(), play.getComponent().getClassName());
        assertEquals("raffle", ((LotteryResponse) play.getParcelableExtra("param_lottery_response")).getSlug());
    }

    @Test
    public void resultsTabPagesThePastDraws() throws Exception {
        // drawsOf taps the results tab, then the lotto row's show-results button; the Intent
        // captured there starts DrawsActivity.
        DrawsActivity draws = start(DrawsActivity.class, drawsOf(home(), "Lotto 5/36"));
        RecyclerView rows = draws.findViewById(R.id.itemDrawRV);
        waitFor("the draw rows", () -> rows.getChildCount() > 0);
        // requested() drains the recorded requests and matches by prefix, so this proves the first
        // page of 15 draws of lottery 1 was fetched.
        assertTrue(requested("/lotteries/1/draws?page=1&per_page=15"));
        // The first row's text must open with the date of the first draw in the backend data; the
        // row texts are given as the message when the check fails.
        assertTrue(texts(rows), texts(rows).startsWith("2026-01-01"));

        rows.getChildAt(0).findViewById(R.id.detailsButton).performClick();
        Intent draw = nextScreen(draws);
        assertEquals(DrawActivity.class.getName(), draw.getComponent().getClassName());
        // The details tap passes the draw id as an int extra, and 0 is only the fallback, so an
        // unset extra fails the check.
        assertEquals(1, draw.getIntExtra("PARAM_DRAW_ID", 0));
    }

    @Test
    public void oneDrawShowsItsNumbersAndPrizes() {
        DrawActivity draw = firstDraw();
        // The prize tiers arrive after the screen opens, so the test waits for the top tier's text
        // before it checks anything else.
        waitFor("the prize breakdown", () -> screen(draw).contains("Match 5+1"));
        // Each drawn number is its own text line, so the numbers must appear as consecutive lines
        // in the order shown.
        assertTrue(screen(draw), screen(draw).contains("3\n11\n19\n24\n35\n7\n"));
        // The trailing newline makes each tier match only as a whole line, not as the start of a
        // longer text.
        for (String tier : new String[] {"5+0", "4+1", "4+0", "3+1", "3+0", "2+1"}) {
            assertTrue(screen(draw), screen(draw).contains("Match " + tier + "\n"));
        }
    }

    @Test
    public void storePromptOpensTheAppsStorePage() {
        DrawActivity draw = firstDraw();
        // Opening a draw shows the store prompt as the latest dialog; its neutral button is the
        // one that leads to the store.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        // The store page is a market: link built from the app's package name.
        assertEquals("market://details?id=international.gg.lottozambia", nextScreen(draw).getDataString());
    }

    @Test
    public void rulesShowTheTiersThatTheKenoSpinnersChoose() {
        MainActivity main = home();
        main.findViewById(R.id.goRules).performClick();
        idle();
        // Fragment index 2 is the rules tab's page.
        RecyclerView lotteries = page(main, 2).findViewById(R.id.recyclerView);

        // a pick lottery's rules are a web page
        row(lotteries, "Lotto 5/36").findViewById(R.id.showResultsButton).performClick();
        // A pick lottery's rules open in the browser, at the server's article path with the
        // lottery slug as a query.
        assertEquals(server.url("/articles/rules-top?lottery=lotto").toString(), nextScreen(main).getDataString());

        row(lotteries, "Keno 80").findViewById(R.id.showResultsButton).performClick();
        // Keno's rules open in the app's own RulesActivity instead of the browser.
        RulesActivity rules = start(RulesActivity.class, nextScreen(main));
        waitFor("the keno tiers", () -> screen(rules).contains("Match 3/3"));
        WebView bottom = rules.findViewById(R.id.frame_bottom).findViewById(R.id.web_view);
        // The bottom web view gets its HTML through loadDataWithBaseURL, and the shadow keeps the
        // last such call, so null means it is not loaded yet.
        waitFor("the bottom rules page", () -> shadowOf(bottom).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(bottom).getLastLoadDataWithBaseURL().data.contains("Prizes are"));
        Spinner numbers = rules.findViewById(R.id.typedNumbersS);
        // The last entry of the numbers spinner leaves only the one-number tier: "Match 1/1" with
        // a 3.00 payout, and "Match 3/3" is gone.
        numbers.setSelection(numbers.getAdapter().getCount() - 1);
        idle();
        assertTrue(screen(rules), screen(rules).contains("Match 1/1\n3.00*"));
        assertTrue(screen(rules), !screen(rules).contains("Match 3/3"));
        Spinner stake = rules.findViewById(R.id.stakeS);
        // Taking the last stake turns the same tier's payout from 3.00 into 30.00, so the payouts
        // follow the chosen stake.
        stake.setSelection(stake.getAdapter().getCount() - 1);
        idle();
        assertTrue(screen(rules), screen(rules).contains("Match 1/1\n30.00*"));

        // the white cover over the tiers goes once the rules page has loaded
        View top = rules.findViewById(R.id.frame_top);
        WebView page = top.findViewById(R.id.web_view);
        // Robolectric's WebView renders nothing, so the client's onPageFinished is called by hand
        // to mark the rules page as loaded.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/");
        // Advancing the main looper by a second lets the cover's fade run to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The cover belongs to the fragment held in frameLayout; an alpha of exactly 0 means it
        // has faded out fully.
        assertEquals(0f, rules.getSupportFragmentManager().findFragmentById(R.id.frameLayout)
                .getView().findViewById(R.id.cover).getAlpha(), 0f);
    }

    @Test
    public void newsListOpensAnItem() {
        MainActivity main = home();
        main.findViewById(R.id.goNews).performClick();
        // Fragment index 3 is the news tab's page.
        RecyclerView news = page(main, 3).findViewById(R.id.list);
        waitFor("the news rows", () -> news.getChildCount() > 0);
        // The first row's title is kept so that the opened item can be matched against it.
        String title = ((TextView) news.getChildAt(0).findViewById(R.id.title)).getText().toString();

        news.getChildAt(0).performClick();
        NewsActivity item = start(NewsActivity.class, nextScreen(main));
        // Waiting until the item's title equals the tapped row's title shows that the item loaded
        // the entry that was tapped.
        waitFor("the news item", () -> title.equals(((TextView) item.findViewById(R.id.title)).getText().toString()));
        WebView web = item.findViewById(R.id.web_view);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.length() > 0);
    }

    @Test
    public void newsLoadsAgainAfterTheHomeRefreshRebuildsThePages() {
        MainActivity main = home();
        main.findViewById(R.id.goNews).performClick();
        waitFor("the news rows", () -> ((RecyclerView) page(main, 3).findViewById(R.id.list)).getChildCount() > 0);
        // loadData() rebuilds the tab fragments, so the old view object is kept to spot when page
        // 3 is a new one.
        View before = page(main, 3);
        main.loadData();
        waitFor("the rebuilt pages", () -> page(main, 3) != before);

        // the news page's new view loads again, and its white cover fades off the list
        main.findViewById(R.id.goNews).performClick();
        // The cover is looked up on the rebuilt page, not on the old view kept in before.
        View cover = page(main, 3).findViewById(R.id.cover);
        waitFor("the cover to fade", () -> {
            // Advancing the looper clock inside the condition lets the fade animation move on
            // between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return cover.getAlpha() == 0f && ((RecyclerView) page(main, 3).findViewById(R.id.list)).getChildCount() > 0;
        });
    }

    @Test
    public void drawerPagesShowTheirArticleAndSendLinksOut() {
        MainActivity main = home();
        ArticleActivity page = null;
        // Each of the four drawer items opens an ArticleActivity; the loop keeps the last one, the
        // contact page, for the link checks.
        for (int item : new int[] {R.id.goTermsAndConditions, R.id.goPrivacyPolicy, R.id.goAbout, R.id.goContact}) {
            main.findViewById(item).performClick();
            ArticleActivity article = start(ArticleActivity.class, nextScreen(main));
            waitFor("the article " + article.slug, () -> ((TextView) article.findViewById(R.id.title)).length() > 0);
            // Loading an article must start no other screen by itself.
            assertNull(shadowOf(article).getNextStartedActivity());
            page = article;
        }

        // the contact page's links, as the web view hands them to the app
        WebView web = page.findViewById(R.id.web_view);
        String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("mailto:support@lottery.example"));
        // The web view client decides where a tapped link goes, so calling
        // shouldOverrideUrlLoading on it acts as the tap.
        WebViewClient links = shadowOf(web).getWebViewClient();
        assertLinkOpens(page, links, web, "mailto:support@lottery.example", Intent.ACTION_SENDTO, "mailto:support@lottery.example");
        assertLinkOpens(page, links, web, "tel:+260211000000", Intent.ACTION_DIAL, "tel:+260211000000");
        // A file: link is not opened as a file; it leaves the app as the same name on the site's
        // web address.
        assertLinkOpens(page, links, web, "file:///rules.pdf", Intent.ACTION_VIEW, "https://app.example/rules.pdf");
        assertLinkOpens(page, links, web, "https://site.example/", Intent.ACTION_VIEW, "https://site.example/");
    }

    @Test
    public void faqOpensAnAnswerOnATap() {
        MainActivity main = home();
        main.findViewById(R.id.goFaq).performClick();
        FaqActivity faq = start(FaqActivity.class, nextScreen(main));
        RecyclerView questions = faq.findViewById(R.id.list);
        waitFor("the questions", () -> questions.getChildCount() == 3);
        View answer = questions.getChildAt(0).findViewById(R.id.answer);
        // The answer stays hidden until its question is tapped, then shows with text.
        assertTrue(answer.getVisibility() != View.VISIBLE);
        questions.getChildAt(0).performClick();
        idle();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(((TextView) answer).length() > 0);
    }

    @Test
    public void offlineScreenRetriesUntilTheServerAnswers() {
        // The real dispatcher is kept so that the server can be brought back later in the test.
        Dispatcher backend = server.getDispatcher();
        // the server drops every connection, as a lost network does
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Both dispatch and peek answer with a response that drops the socket at the
                // start.
                return peek();
            }

            @Override
            public MockResponse peek() {
                return new MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START);
            }
        });
        MainActivity main = start(MainActivity.class, null);
        // The failed load arrives from a background call, so the next screen is polled for instead
        // of read at once.
        Intent offline = waitForNextScreen(main);
        assertEquals(OfflineActivity.class.getName(), offline.getComponent().getClassName());

        // a retry while the server is still away stays offline
        OfflineActivity retry = start(OfflineActivity.class, offline);
        retry.findViewById(R.id.check).performClick();
        Intent still = waitForNextScreen(retry);
        assertEquals(OfflineActivity.class.getName(), still.getComponent().getClassName());

        // With the real dispatcher back, the next retry reaches the server and leads to
        // MainActivity.
        server.setDispatcher(backend);
        OfflineActivity again = start(OfflineActivity.class, still);
        again.findViewById(R.id.check).performClick();
        assertEquals(MainActivity.class.getName(), waitForNextScreen(again).getComponent().getClassName());
    }

    @Test
    public void navigationScreensDrawerShowsTheBalanceAndOpensItsItems() throws Exception {
        // A logged-in player is needed for the drawer to show a balance.
        logIn();
        DrawActivity draw = firstDraw();
        ((AlertDialog) ShadowDialog.getLatestDialog()).dismiss();
        View drawer = draw.findViewById(R.id.navigationView);
        // A freshly registered player's balance appears in the drawer as the lines "Balance" and
        // "0.00".
        waitFor("the balance", () -> texts(drawer).contains("Balance\n0.00\n"));
        drawer.findViewById(R.id.faqItem).performClick();
        assertEquals(FaqActivity.class.getName(), nextScreen(draw).getComponent().getClassName());
        drawer.findViewById(R.id.ticketsItem).performClick();
        assertEquals(TicketsActivity.class.getName(), nextScreen(draw).getComponent().getClassName());
    }

    @Test
    public void settingsShowAboutAndTheNotificationScreen() {
        DrawActivity draw = firstDraw();
        draw.findViewById(R.id.navigationView).findViewById(R.id.settingsItem).performClick();
        SettingsActivity settings = start(SettingsActivity.class, nextScreen(draw));
        ListView headers = settings.findViewById(android.R.id.list);
        // The header list shows exactly two text lines: the title and the About header.
        assertEquals("Settings\nAbout\n", screen(settings));
        // The About header's view is built from the adapter at position 1 and clicked directly,
        // without finding it on screen.
        headers.getAdapter().getView(1, null, headers).performClick();
        Intent about = nextScreen(settings);
        assertEquals("about", about.getStringExtra("article_slug"));

        // EXTRA_SHOW_FRAGMENT makes the PreferenceActivity open straight on the notification
        // fragment.
        Intent notifications = new Intent(settings, SettingsActivity.class).putExtra(
                android.preference.PreferenceActivity.EXTRA_SHOW_FRAGMENT,
                SettingsActivity.NotificationPreferenceFragment.class.getName());
        SettingsActivity screen = start(SettingsActivity.class, notifications);
        assertTrue(screen(screen), screen(screen).contains(screen.getString(R.string.pref_title_new_message_notifications)));
    }

    // ----- the way there -----

    private MainActivity home() {
        MainActivity main = start(MainActivity.class, null);
        // The splash counts as gone whether it is removed from the layout or only hidden.
        waitFor("the splash to go", () -> main.findViewById(R.id.splash) == null
                || main.findViewById(R.id.splash).getVisibility() != View.VISIBLE);
        return main;
    }

    /** The results tab's list of lotteries, then the named lottery's "show results". */
    private Intent drawsOf(MainActivity main, String lottery) {
        main.findViewById(R.id.goHistory).performClick();
        // Idling lets the tab switch finish before its page is read.
        idle();
        // Fragment index 1 is the results tab's page.
        RecyclerView lotteries = page(main, 1).findViewById(R.id.recyclerView);
        row(lotteries, lottery).findViewById(R.id.showResultsButton).performClick();
        Intent draws = nextScreen(main);
        assertEquals(DrawsActivity.class.getName(), draws.getComponent().getClassName());
        return draws;
    }

    /** The screen of the lotto's first draw, from the results tab. */
    private DrawActivity firstDraw() {
        DrawsActivity draws = start(DrawsActivity.class, drawsOf(home(), "Lotto 5/36"));
        RecyclerView rows = draws.findViewById(R.id.itemDrawRV);
        waitFor("the draw rows", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.detailsButton).performClick();
        return start(DrawActivity.class, nextScreen(draws));
    }

    private static View page(MainActivity main, int tab) {
        // Tabs are found by their index in the fragment manager's list; an index past its end
        // throws.
        return main.getSupportFragmentManager().getFragments().get(tab).getView();
    }

    private static View row(RecyclerView rows, String name) {
        // Each position is scrolled into view and the looper idled, so that its holder is bound
        // before its text is read.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            idle();
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            // A row matches when one of its text lines ends with the name.
            if (texts(row).contains(name + "\n")) return row;
        }
        throw new AssertionError("no row " + name + " in\n" + texts(rows));
    }

    private boolean requested(String path) throws InterruptedException {
        // A zero timeout makes takeRequest return null once the queue is empty; the loop stops at
        // the first match and leaves later requests queued.
        for (RecordedRequest r = server.takeRequest(0, TimeUnit.SECONDS); r != null; r = server.takeRequest(0, TimeUnit.SECONDS)) {
            if (r.getPath().startsWith(path)) return true;
        }
        return false;
    }

    private static Intent waitForNextScreen(Activity from) {
        // getNextStartedActivity removes the Intent it returns, so the one-element array keeps
        // what the condition took.
        Intent[] next = new Intent[1];
        waitFor("a screen started from " + from.getClass().getSimpleName(),
                () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void assertLinkOpens(Activity page, WebViewClient links, WebView web, String url, String action, String data) {
        links.shouldOverrideUrlLoading(web, url);
        Intent out = nextScreen(page);
        assertEquals(action, out.getAction());
        assertEquals(data, out.getDataString());
    }

    private static String screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }
}
