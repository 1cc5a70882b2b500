package views;

import app.view.ActivityView;
import international.gg.lottozambia.boundary.protocol.Customer;
import international.gg.lottozambia.boundary.protocol.ErrorResponse;

/**
 * The customer form of RegistrationPresenter: a loaded customer, a saved one, or the form errors.
 */
public interface CustomerView extends ActivityView {
    void onCustomerLoaded(Customer customer);

    void onCustomerSaved(Customer customer);

    void onFormError(ErrorResponse errorResponse);
}
