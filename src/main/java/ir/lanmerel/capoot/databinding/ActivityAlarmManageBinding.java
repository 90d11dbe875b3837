/*
 * Inflates or wraps the alarm-manage layout and keeps typed references to its root LinearLayout
 * and the activate TextView. Both inflate overloads end in bind, which finds the view by id,
 * throws if it is absent, and builds the binding.
 */
package ir.lanmerel.capoot.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ir.lanmerel.capoot.R;

/**
 * Binding for activity_alarm_manage, the reminder switch under the screen's toolbar.
 */
public final class ActivityAlarmManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView activate;

  private ActivityAlarmManageBinding(@NonNull LinearLayout rootView, @NonNull TextView activate) {
    this.rootView = rootView;
    this.activate = activate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlarmManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlarmManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent rather than the layout root, so
    // attachment is done by hand below and bind always gets the root; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_alarm_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlarmManageBinding bind(@NonNull View rootView) {
    int id = R.id.activate;
    TextView activate = rootView.findViewById(id);
    // getResourceName gives the full package:type/entry name, so the message tells which view the
    // layout lacks.
    if (activate == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ActivityAlarmManageBinding((LinearLayout) rootView, activate);
  }
}
