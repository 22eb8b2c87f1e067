/*
 * Builds a vertical list of payment steps from the model's BIZ/STEP component. Each bind clears
 * `mView` and inflates one item per non-null `StepInfo`, filling name, price, status, memo and
 * labels, plus an optional fee breakdown through a `ViewStub`. `highlightCurrent` is shared state:
 * it is set per step just before the status text is bound, and `statusTextSetter` reads it to pick
 * a colour. A one-shot layout listener stretches each step's marker bar to the measured height of
 * its container.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.order.component.Component;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.StepComponent;
import com.taobao.order.model.FeeInfo;

import java.util.List;

public class StepCell extends BaseViewHolder
{

	/**
	 * Holds the `current` flag of the step being bound, for `statusTextSetter`; after a bind it
	 * reflects the last step.
	 */
	public boolean highlightCurrent;
	/**
	 * 9dp converted to pixels once here and reused for fee-list padding; density 2.0 gives 18 px,
	 * and the cast truncates fractions.
	 */
	private int paddingPx;


	@Override
	protected boolean bindDataInternal(Object data)
	{
		return bindCell((CellModel) data);
	}


	public StepCell(Context act)
	{
		super(act);

		paddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, act.getResources()
				.getDisplayMetrics());
	}


	@SuppressLint("InflateParams")
	@Override
	protected View makeViewInternal(ViewGroup parent)
	{
		LayoutInflater inf = LayoutInflater.from(getContext());
		// Inflated with a null parent, so the root's XML layout parameters are not applied here;
		// `bindCell` then fills this view with step items.
		return inf.inflate(R.layout.order_detail_step_pay_info, null);
	}


	@SuppressLint("InflateParams")
	protected boolean bindCell(final CellModel cell)
	{
		((ViewGroup) mView).removeAllViews();
		// The list was cleared just above, before this null check, so a model without a STEP
		// component returns false with an empty list.
		StepComponent stepComponent = (StepComponent) cell.findComponent(ComponentType.BIZ, ComponentTag.STEP);
		if (stepComponent == null)
		{
			return false;
		}


		if (stepComponent.getExtraPayInfos() != null && stepComponent.getExtraPayInfos().size() > 0)
		{
			for (int i = 0; i < stepComponent.getExtraPayInfos().size(); i++)
			{
				StepComponent.StepInfo stepInfo = stepComponent.getExtraPayInfos().get(i);
				if (stepInfo != null)
				{
					// Inflated against `mView` with `attachToRoot` false, so layout params come
					// from the list, and the item is added explicitly further down.
					final View view = LayoutInflater.from(getContext()).inflate(
							R.layout.order_detail_step_pay_info_item, (ViewGroup) mView, false);
					final View stepView = view.findViewById(R.id.step_info_container);
					TextView stepName = (TextView) view.findViewById(R.id.step_name);
					TextView stepPrice = (TextView) view.findViewById(R.id.step_price);
					TextView orderStatusInfo = (TextView) view.findViewById(R.id.order_status_info);
					TextView orderStatusDesc = (TextView) view.findViewById(R.id.step_status_desc);
					TextView stepDesc = (TextView) view.findViewById(R.id.step_desc);
					final ImageView currentStep = (ImageView) view.findViewById(R.id.current_step);
					ViewStub payDetailStub = (ViewStub) view.findViewById(R.id.step_pay_detail_container);

					// Must be set before `bindTextOrHide`, whose setter reads it to colour this
					// step's status text.
					highlightCurrent = stepInfo.current;
					currentStep.setVisibility(View.VISIBLE);
					if (stepInfo.current)
					{
						currentStep.setImageDrawable(new ColorDrawable(getContext().getResources().getColor(
								R.color.order_a_orange)));
					}
					else
					{
						currentStep.setImageDrawable(new ColorDrawable(Color.parseColor("#F5F5F5")));
					}

					OrderViewUtil.bindTextOrHide(orderStatusInfo, stepInfo.status, statusTextSetter);

					stepName.setText(stepInfo.name);
					stepPrice.setText(stepInfo.totalFee);
					// The price text is set either way; `notShowValue` only controls whether it is
					// shown.
					if (!stepInfo.notShowValue)
					{
						stepPrice.setVisibility(View.VISIBLE);
					}
					else
					{
						stepPrice.setVisibility(View.GONE);
					}

					bindStatusMemo(stepInfo, orderStatusDesc);

					bindLabels(stepInfo, stepDesc);

					bindPriceDetails(stepInfo, payDetailStub);

					((ViewGroup) mView).addView(view);

					// The container's height is unknown until layout. The listener copies it to
					// the marker once, then unregisters itself (under its deprecated name) so
					// later passes do not resize it again.
					view.getViewTreeObserver().addOnGlobalLayoutListener(
							new ViewTreeObserver.OnGlobalLayoutListener()
							{

								@SuppressWarnings("deprecation")
								@Override
								public void onGlobalLayout()
								{
									ViewGroup.LayoutParams params = currentStep.getLayoutParams();
									params.height = stepView.getHeight();
									currentStep.setLayoutParams(params);
									view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
									view.clearFocus();
								}
							});

				}
			}
		}

		return true;
	}

	/**
	 * Visibility depends only on the list being non-null; an empty list shows an empty text.
	 */
	private void bindLabels(StepComponent.StepInfo stepInfo, TextView stepDesc)
	{
		if (stepInfo.labels!=null)
		{
			stepDesc.setText(joinLabels(stepInfo.labels));
			stepDesc.setVisibility(View.VISIBLE);
		}else
		{
			stepDesc.setVisibility(View.GONE);
		}
	}

	private void bindStatusMemo(StepComponent.StepInfo stepInfo, TextView orderStatusDesc)
	{
		// The memo shows only with a non-empty value; a name is prefixed, e.g. name "Note" and
		// value "x" gives "Note: x", and `highLight` picks between two colours.
		if (stepInfo.statusMemo != null && !TextUtils.isEmpty(stepInfo.statusMemo.value))
		{

			orderStatusDesc.setVisibility(View.VISIBLE);
			String statusDesc = stepInfo.statusMemo.value;
			if (!TextUtils.isEmpty(stepInfo.statusMemo.name))
			{
				statusDesc = stepInfo.statusMemo.name + ": " + stepInfo.statusMemo.value;
			}
			orderStatusDesc.setText(statusDesc);

			if (stepInfo.statusMemo.highLight)
			{
				orderStatusDesc.setTextColor(getContext().getResources().getColor(
						R.color.order_a_orange));
			}
			else
			{
				orderStatusDesc.setTextColor(getContext().getResources().getColor(
						R.color.order_detail_head_text_color));
			}
		}
		else
		{
			orderStatusDesc.setVisibility(View.GONE);
		}
	}
	/**
	 * Each label becomes "name: value", or just the value when the name is empty, one per line.
	 * The final `trim` drops the trailing newline; e.g. `[{A,1},{"",2}]` gives "A: 1\n2".
	 */
	public String joinLabels(List<Component.LabelDesc> labels)
	{
		StringBuilder sb = new StringBuilder("");
		if (labels != null)
		{
			for (int i = 0; i < labels.size(); i++)
			{
				Component.LabelDesc labelDesc = labels.get(i);
				if (!TextUtils.isEmpty(labelDesc.name))
				{
					sb.append(labelDesc.name);
					sb.append(": ");
				}
				sb.append(labelDesc.value);
				sb.append("\n");
			}
		}
		return sb.toString().trim();

	}


	private void bindPriceDetails(StepComponent.StepInfo payDetail, ViewStub payDetailStub)
	{
		// The stub is inflated only when price details exist; each step item is freshly inflated,
		// so its stub is inflated at most once. With pay details the divider and pay list show and
		// the price list loses bottom padding; otherwise it is padded on all four sides and the
		// pay section hidden.
		if (payDetail.orderPriceDetails != null && payDetail.orderPriceDetails.size() > 0)
		{
			View payDetailContainer = payDetailStub.inflate();
			ViewGroup priceDetailContainer = (ViewGroup) payDetailContainer
					.findViewById(R.id.order_price_detail_container);
			ViewGroup rloPayDetailContainer = (ViewGroup) payDetailContainer
					.findViewById(R.id.order_pay_detail_container);
			View divider = payDetailContainer.findViewById(R.id.order_pay_detail_divider);
			List<FeeInfo> priceData = payDetail.orderPriceDetails;
			bindFeeList(priceDetailContainer, priceData);
			List<FeeInfo> payDetailData = payDetail.payDetails;
			if (payDetailData != null && payDetailData.size() > 0)
			{
				// 有支付信息时，分割线显示
				bindFeeList(rloPayDetailContainer, payDetailData);
				priceDetailContainer.setPadding(paddingPx, paddingPx, paddingPx, 0);
				divider.setVisibility(View.VISIBLE);
				rloPayDetailContainer.setVisibility(View.VISIBLE);
			}
			else
			{
				priceDetailContainer.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
				rloPayDetailContainer.setVisibility(View.GONE);
				divider.setVisibility(View.GONE);
			}
		}
	}

	private void bindFeeList(ViewGroup container, List<FeeInfo> feeList)
	{
		// Leaves the container unchanged for a null or empty list, or a null container.
		if ((feeList == null) || feeList.isEmpty())
		{
			return;
		}
		if (container == null)
		{
			return;
		}

		for (int i = 0; i < feeList.size(); i++)
		{
			FeeInfo feeInfo = feeList.get(i);
			LayoutInflater inflater = LayoutInflater.from(getContext());
			View view = inflater.inflate(R.layout.order_detail_paydetail_item, container, false);

			String keyStr = feeInfo.name;
			TextView valueKeyTv = (TextView) view.findViewById(R.id.tv_payinfo_name);
			setTextView(valueKeyTv, keyStr);

			String valueStr = feeInfo.value;
			TextView valueTv = (TextView) view.findViewById(R.id.tv_payinfo_value);
			setTextView(valueTv, valueStr);

			// The same CSS styles both name and value; a highlighted row then overrides the
			// value's formatting and colour.
			OrderViewUtil.applyCss(valueKeyTv, feeInfo.css);
			OrderViewUtil.applyCss(valueTv, feeInfo.css);

			// 高亮的数据，需要在 CSS 之后
			if (feeInfo.highLight)
			{
				PriceTextHelper.setPriceText(valueTv, feeInfo.value, true);
				valueTv.setTextColor(mContext.getResources().getColor(
						R.color.order_detail_highlight_text_color));
			}

			AliImageView iconIv = (AliImageView) view.findViewById(R.id.order_pay_detail_icon);

			String picUrl = feeInfo.icon;
			if (!TextUtils.isEmpty(picUrl))
			{
				OrderImageLoader.getInstance().loadImageWithSize(picUrl, iconIv, iconIv.getWidth(), iconIv.getHeight(),
						false, 0);
				iconIv.setVisibility(View.VISIBLE);
			}
			else
			{
				iconIv.setVisibility(View.GONE);
			}

			// Inserted at index `i` so rows keep the list's order.
			container.addView(view, i);
		}
	}

	/**
	 * `create` delegates to `createCell`, which returns the concrete `StepCell` type.
	 */
	public static class Factory implements HolderFactory
	{

		@Override
		public BaseViewHolder create(Context context)
		{
			return createCell(context);
		}


		public StepCell createCell(Context context)
		{
			return new StepCell(context);
		}
	}
	
	/**
	 * Chooses the status colour from `highlightCurrent` as it stands when called, then sets the
	 * text.
	 */
	private OrderViewUtil.ContentBinder<TextView> statusTextSetter = new OrderViewUtil.ContentBinder<TextView>()
			{
		
				@Override
				public void bind(TextView delegateView, CharSequence content)
				{
					if (highlightCurrent)
					{
						delegateView.setTextColor(getContext().getResources().getColor(
								R.color.order_a_orange));
					}
					else
					{
						delegateView.setTextColor(getContext().getResources().getColor(
								R.color.order_b_e));
					}
					delegateView.setText(content);
				}
			};
}
