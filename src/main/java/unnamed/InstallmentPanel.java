/*
 * Lets the user pick installment options for an InstallmentPickerComponent and shows the resulting
 * fees. bindComponent fills the title, an optional interest-free tip and warning, and the fee
 * labels, then builds an InstallmentPickerAdapter whose selectedNumList holds the selection. Each
 * change reported by the adapter redraws the list and recomputes poundage and total pay; Save
 * submits the selection to the component and dismisses.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.view.adapter.InstallmentPickerAdapter;

import java.util.List;

public class InstallmentPanel extends PopupDialog<InstallmentPickerComponent> {
    private ListView installmentList;
    private TextView interestFreeText;

    private ImageView interestFreeIcon;

    /**
     * Stored by bindComponent; the save listener and fee updates use it.
     */
    public InstallmentPickerComponent component;

    public RelativeLayout interestFreeContainer;

    private View topView;
    private TextView warningView;
    private TextView poundageTagView;
    public TextView poundageView;
    private TextView totalPayTagView;
    public TextView totalPayView;
    private TextView saveButton;

    @Override
    public void fillData(InstallmentPickerComponent data) {
        bindComponent(data);
    }

    public InstallmentPanel(Activity activity) {
        super(activity);
    }

    @Override
    public View inflate() {
        View view = View.inflate(activity, R.layout.purchase_panel_installment, null);
        installmentList = (ListView) view.findViewById(R.id.lv_installment);
        interestFreeContainer = (RelativeLayout) view.findViewById(R.id.interest_free_tip_container);
        interestFreeText = (TextView) view.findViewById(R.id.interest_free_tip_text);
        interestFreeIcon = (ImageView) view.findViewById(R.id.interest_free_tip_icon);

        topView = view.findViewById(R.id.ll_top);
        warningView = (TextView) view.findViewById(R.id.tv_warning);

        poundageTagView = (TextView) view.findViewById(R.id.tv_poundage_tag);
        poundageView = (TextView) view.findViewById(R.id.tv_poundage);
        totalPayTagView = (TextView) view.findViewById(R.id.tv_total_pay_tag);
        totalPayView = (TextView) view.findViewById(R.id.tv_total_pay);
        // Cast to Button but kept in a TextView field; only its click listener is used.
        saveButton = (Button) view.findViewById(R.id.btn_save);
        return view;
    }

    public void bindComponent(InstallmentPickerComponent data) {
        component = data;
        String titleText = component.getTitle();
        if (TextUtils.isEmpty(titleText)) {
            // Fallback title used when the component supplies none or an empty one.
            titleText = "分期购详情";
        }
        setTitle(titleText);
        final InstallmentPickerAdapter adapter = new InstallmentPickerAdapter(activity, component);
        final String warning = component.getWarning();
        final String interestFreeTip = component.getInterestFreeTip();
        // An empty tip hides the container; otherwise it is shown, and a tap on its icon hides it
        // again until the next bind.
        if(TextUtils.isEmpty(interestFreeTip)) {
            interestFreeContainer.setVisibility(View.GONE);
        } else {
            interestFreeText.setText(interestFreeTip);
            interestFreeIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    interestFreeContainer.setVisibility(View.GONE);
                }
            });
            interestFreeContainer.setVisibility(View.VISIBLE);
        }

        // The whole top strip follows the warning: empty hides it, text shows it.
        if (TextUtils.isEmpty(warning)) {
            topView.setVisibility(View.GONE);
        } else {
            warningView.setText(warning);
            topView.setVisibility(View.VISIBLE);
        }
        poundageTagView.setText(component.getPoundageTag());
        totalPayTagView.setText(component.getTotalPayTag());

        // Fees are computed once from the adapter's initial selection before any change arrives.
        updateFees(poundageView, totalPayView, component, adapter);
        saveButton.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Submits the adapter's selection list as it stands at tap time.
                component.submit(adapter.selectedNumList);
                dismiss();
            }
        });
        // Set before setAdapter; each change first redraws the rows, then refreshes the two fee
        // labels from the same selectedNumList.
        adapter.dataChangeListener = new InstallmentPickerAdapter.DataChangeListener(){
            @Override
            public void onDataChanged() {
                adapter.notifyDataSetChanged();
                updateFees(poundageView, totalPayView, component, adapter);
            }
        };
        installmentList.setAdapter(adapter);
    }

    public void updateFees(TextView tvPoundage,TextView tvTotalPay,InstallmentPickerComponent component,InstallmentPickerAdapter adapter){
        List<Integer> selectedNumList = adapter.selectedNumList;
        // The component's symbol is prefixed to each amount it computes from the selection list.
        String poundage = component.getSymbol()+ component.calculatePoundage(selectedNumList);
        String totalPay = component.getSymbol()+ component.calculateTotalPay(selectedNumList);

        tvPoundage.setText(poundage);
        tvTotalPay.setText(totalPay);
    }
}
