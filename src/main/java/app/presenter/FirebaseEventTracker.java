/*
 * Records content selections, list views, logins and sign-ups in Firebase Analytics. attachContext
 * must run first to get the FirebaseAnalytics instance; each log method returns silently while
 * that instance is null. Item events share buildItemBundle, which fills the item id, name and
 * content type. Login and sign-up send an empty bundle.
 */
package app.presenter;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import views.AnalyticsContextHolder;

public class FirebaseEventTracker {

    private FirebaseAnalytics firebaseAnalytics;
    private AnalyticsContextHolder contextHolder;

    private Bundle buildItemBundle(String announcement, String type, String contentId) {
        Bundle bundleItem = new Bundle();

        bundleItem.putString(FirebaseAnalytics.Param.ITEM_ID, contentId);
        // Names over 100 characters are cut to their first 99, so a 150-character name is logged
        // with 99. A name of exactly 100 characters is kept whole. The name must not be null;
        // callers that wrap it in String.valueOf send "null" instead.
        bundleItem.putString(FirebaseAnalytics.Param.ITEM_NAME, announcement.length() > 100 ? announcement.substring(0, 99) : announcement);
        bundleItem.putString(FirebaseAnalytics.Param.CONTENT_TYPE, type);

        return bundleItem;
    }

    public void logActivitySelected(String activity) {
        if (firebaseAnalytics == null)
            return;
        // The content id is a fixed "1" for activities and "0" for articles, while draws, FAQs,
        // news and pages pass their real ids.
        Bundle bundle = buildItemBundle(String.valueOf(activity), "activity", "1");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void logArticleSelected(String article) {
        if (firebaseAnalytics == null)
            return;

        // article goes in without String.valueOf, so a null article reaches buildItemBundle as
        // null.
        Bundle bundle = buildItemBundle(article, "article", "0");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void attachContext(AnalyticsContextHolder context) {
        this.contextHolder = context;
        // detachContext clears only the holder, so firebaseAnalytics stays set and logging
        // continues after a detach.
        firebaseAnalytics = FirebaseAnalytics.getInstance(contextHolder.getContext());
    }

    public void detachContext(AnalyticsContextHolder context) {
        if (this.contextHolder != null && this.contextHolder.equals(context))
            this.contextHolder = null;
    }

    public void logDrawListViewed(int drawId, String deadline) {
        if (firebaseAnalytics == null)
            return;
        Bundle bundle = buildItemBundle(String.valueOf(deadline), "draw", String.valueOf(drawId));
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }

    public void logFaqListViewed(Integer faqId, String articleName) {
        if (firebaseAnalytics == null)
            return;
        Bundle bundle = buildItemBundle(String.valueOf(articleName), "faq", String.valueOf(faqId));
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }

    public void logLogin() {
        if (firebaseAnalytics == null)
            return;
        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.LOGIN, bundle);
    }

    public void logNewsListViewed(Integer newsId, String newsName) {
        if (firebaseAnalytics == null)
            return;
        Bundle bundle = buildItemBundle(String.valueOf(newsName), "news", String.valueOf(newsId));
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle);
    }

    public void logPageSelected(int pageId, String page) {
        if (firebaseAnalytics == null)
            return;
        Bundle bundle = buildItemBundle(page, "page", String.valueOf(pageId));
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    public void logSignUp() {
        if (firebaseAnalytics == null)
            return;

        Bundle bundle = new Bundle();
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, bundle);
    }
}
