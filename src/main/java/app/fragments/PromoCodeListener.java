/*
 * Callbacks from PromoCodeFragment: a discount as a percentage factor or an amount, and keyboard
 * hiding.
 */
package app.fragments;

import android.view.View;

public interface PromoCodeListener {
    void setDiscount(float discount, boolean percentage);
    void onHideKeyboard(View view);
}
