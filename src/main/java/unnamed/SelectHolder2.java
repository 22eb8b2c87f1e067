/*
 * Shows a select component as a title, the selected option's name and an optional link icon.
 * onBindComponent uses a fixed placeholder text when no option is selected. It wires clicks on the
 * title and link icon only while the component has a URL. onClick then posts an OpenUrlEvent for
 * that URL through the context's event center.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;

@ScanEvent
public class SelectHolder2 extends BaseComponentPanel
    implements View.OnClickListener {

  @BindEvent(a = 1020)
  public View rootView;
  protected TextView titleText;
  protected TextView descText;
  public ImageView linkIcon;

  public SelectHolder2(Context context) {
    super(context);
  }

  @Override
  protected View createView() {
    rootView = View.inflate(context, R.layout.purchase_holder_select, null);
    titleText = (TextView) rootView.findViewById(R.id.tv_title);
    descText = (TextView) rootView.findViewById(R.id.tv_desc);
    linkIcon = (ImageView) rootView.findViewById(R.id.iv_link);
    return rootView;
  }

  @Override
  protected void onBindComponent() {
    final SelectComponent2 selectComponent = (SelectComponent2) component;

    String desc;
    SelectOption option = selectComponent.getSelectedOption();
    // A null option means nothing is selected, so the literal placeholder is shown instead of a
    // name.
    if (option != null) {
      desc = option.getName();
    } else {
      desc = "未选择";
    }

    titleText.setText(selectComponent.getTitle());
    descText.setText(desc);
    String url = selectComponent.getUrl();
    // Both branches reset the listeners and clickability, so rebinding a component without a URL
    // removes the handlers from an earlier bind.
    if (!TextUtils.isEmpty(url)) {
      linkIcon.setVisibility(View.VISIBLE);
      linkIcon.setOnClickListener(this);
      titleText.setOnClickListener(this);
      titleText.setClickable(true);
    } else {
      linkIcon.setVisibility(View.GONE);
      linkIcon.setOnClickListener(null);
      titleText.setOnClickListener(null);
      titleText.setClickable(false);
    }
  }

  @Override
  public void onClick(View v) {
    final SelectComponent2 selectComponent = (SelectComponent2) component;

    OpenUrlEvent openUrlEvent = new OpenUrlEvent(context, selectComponent, selectComponent.getUrl());
        EventCenter eventCenter = EventCenterFactory.getEventCenter(context);
        eventCenter.post(openUrlEvent);
  }
}
