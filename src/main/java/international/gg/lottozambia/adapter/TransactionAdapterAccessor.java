/*
 * Static helpers that assign a CountryRules and a TicketPrintPresenter directly into two fields of
 * a TransactionAdapter. This only compiles while those fields stay visible to this package.
 */
package international.gg.lottozambia.adapter;

import app.ticket.CountryRules;
import app.ticket.TicketPrintPresenter;

/**
 * Injects dependencies into the fields of a {@link TransactionAdapter}.
 */
public final class TransactionAdapterAccessor
{
    public static void setDateFormats( TransactionAdapter adapter, CountryRules dateFormats )
    {
        adapter.transactionStore = dateFormats;
    }

    public static void setTransactionHandler( TransactionAdapter adapter, TicketPrintPresenter handler )
    {
        adapter.drawStore = handler;
    }
}
