/*
 * Binds the list screen's recycler view, cover and swipe layout into a CustomersActivity after the
 * base drawer views. On unbind it clears these three and then hands over to the base class to
 * clear the rest.
 */
package international.gg.lottozambia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.internal.Utils;

public class CustomersActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CustomersActivity target;

  public CustomersActivity_ViewBinding(CustomersActivity target, View source) {
    super(target, source);

    this.target = target;

    // The recycler view comes from the id list, and cover is accepted as any View.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.cover = Utils.findRequiredView(source, R.id.cover, "field 'cover'");
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CustomersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cover = null;
    target.swipe = null;

    super.unbind();
  }
}
