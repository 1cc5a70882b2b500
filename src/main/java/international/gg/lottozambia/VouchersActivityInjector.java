/*
 * Static setters for VouchersActivity's four fields, each a bare assignment with no null check.
 */
package international.gg.lottozambia;

import app.presenter.ErrorHandler;
import app.presenter.ProfilePresenter;
import app.presenter.VoucherPresenter;
import app.ticket.TicketPrintPresenter;

public final class VouchersActivityInjector {
    public static void injectProfileStore(VouchersActivity uprintsActivity, ErrorHandler injected) {
        // profileStore holds an ErrorHandler.
        uprintsActivity.profileStore = injected;
    }

    public static void injectPdfPrinter(VouchersActivity uprintsActivity, TicketPrintPresenter injected) {
        // pdfPrinter receives a TicketPrintPresenter.
        uprintsActivity.pdfPrinter = injected;
    }

    public static void injectSessionGuard(VouchersActivity uprintsActivity, ProfilePresenter injected) {
        // sessionGuard holds a ProfilePresenter.
        uprintsActivity.sessionGuard = injected;
    }

    public static void injectVoucherPresenter(VouchersActivity uprintsActivity, VoucherPresenter injected) {
        uprintsActivity.voucherPresenter = injected;
    }
}
