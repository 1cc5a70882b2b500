/*
 * Contract for sending an event in a transport context, with the outcome reported through the
 * callback instead of returned.
 */
package app.scheduling;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public interface EventSender {
  void send(TransportContext transportContext, EventInternal event, TransportScheduleCallback callback);
}
