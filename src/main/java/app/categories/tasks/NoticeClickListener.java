/*
 * Handles a tap on a notice by logging an analytics event, then opening the app named by the
 * notice's package name or, failing that, its external URL in a browser. When both values are null
 * or empty, only the event is logged.
 */
package app.categories.tasks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import dallavik.durumsozleri.data.model.Notice;
import dallavik.durumsozleri.data.model.RemoteConfig;
import dallavik.durumsozleri.ui.categories.CategoriesFragment;

public final class NoticeClickListener implements View.OnClickListener {

    public final Notice notice;
    public final CategoriesFragment fragment;

    public NoticeClickListener(Notice notice, CategoriesFragment fragment, RemoteConfig remoteConfig) {
        this.notice = notice;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // track click
        dallavik.durumsozleri.util.ContextExtKt.logAnalyticsEvent(fragment.requireContext(), "notice_view_click", "main_sc", notice.getApp_pkg_name(), notice.getNotice_ext_url());

        CharSequence charSequence = notice.getApp_pkg_name();
        boolean isNullOrEmpty = charSequence == null || charSequence.length() == 0;
        // The package name takes priority: when both are set, only the app is opened and the URL
        // is ignored.
        if (!isNullOrEmpty) {
            FragmentActivity activity = fragment.requireActivity();
            dallavik.durumsozleri.util.ContextExtKt.openApp(activity, notice.getApp_pkg_name());
        } else {
            charSequence = notice.getNotice_ext_url();
            isNullOrEmpty = charSequence == null || charSequence.length() == 0;
            if (!isNullOrEmpty) {
                FragmentActivity activity = fragment.requireActivity();
                dallavik.durumsozleri.util.ContextExtKt.browse(activity, notice.getNotice_ext_url());
            }
        }
    }
}
