/*
 * Shows a form for creating or editing one delivery address and feeds its values to an
 * AddressEditPresenter. onCreate picks the mode: a non-null "address_info" argument means edit,
 * otherwise an empty AddressInfo is created. onViewCreated wires the save, area and town controls
 * and fills the form in edit mode. The presenter only exists from onActivityCreated on, and every
 * click handler uses it. A new area clears the town. Both the town picker and the selectTown
 * confirm dialog end in doTownSelectOrConfirm, and finishEdit forwards the saved address to the
 * EditHost.
 */
package com.tmall.wireless.address.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.tmall.wireless.address.AddressInitializer;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.ui.widget.TMToast;

import unnamed.AddressEditPresenter;
import unnamed.AddressEditView;
import unnamed.AddressSelection;
import unnamed.R;

/**
 * 编辑页fragment
 */
public class TMAddressEditFragment extends TMBaseAddressFragment implements AddressEditView {
    public static final String TAG = "TMAddressEditFragment";
    public static final String EXTRA_ADDRESS_INFO = "address_info";
    public static final String EXTRA_HIGHLIGHT_TOWN_ADDRESS = "highlight_town_address";
    /**
     * Host for title and result callbacks; assigned directly by the activity and null-checked
     * before each use.
     */
    public EditHost container;
    public EditText et_name;
    public EditText et_phone;
    public TextView tv_area;
    public TextView tv_town;
    public EditText et_content;
    public EditText et_post;
    /**
     * The record being edited; never null after onCreate, and returned to the presenter through
     * editingAddress().
     */
    public AddressInfo addressInfo;
    public AddressEditPresenter presenter;
    private boolean isNeedHighlightTownAddress = false;
    /**
     * True when no address was passed in; it is given to the presenter and picks the "add" or
     * "edit" title.
     */
    private boolean newlyCreated;

    public TMAddressEditFragment() {
        // Runs on every instantiation, including when the framework recreates the fragment through
        // this no-arg constructor.
        AddressInitializer.init();
    }

    public static TMAddressEditFragment newInstance(AddressInfo addressInfo) {
        TMAddressEditFragment fragment = new TMAddressEditFragment();
        Bundle bundle = new Bundle();
        // A null addressInfo is still stored under the key, so onCreate finds the key, reads null
        // and switches to create mode.
        bundle.putParcelable(EXTRA_ADDRESS_INFO, addressInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extra = getArguments();
        if (extra != null && extra.containsKey(EXTRA_ADDRESS_INFO)) {
            addressInfo = extra.getParcelable(EXTRA_ADDRESS_INFO);
        }
        // Covers both a missing key and a stored null.
        if (addressInfo == null) {
            addressInfo = new AddressInfo();
            newlyCreated = true;
        }
        if (extra != null && extra.containsKey(EXTRA_HIGHLIGHT_TOWN_ADDRESS)) {
            isNeedHighlightTownAddress = extra.getBoolean(EXTRA_HIGHLIGHT_TOWN_ADDRESS);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tm_address_fragment_edit, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        et_name = (EditText) view.findViewById(R.id.et_name);
        et_phone = (EditText) view.findViewById(R.id.et_phone);
        tv_area = (TextView) view.findViewById(R.id.tv_area);
        tv_town = (TextView) view.findViewById(R.id.tv_town);
        et_content = (EditText) view.findViewById(R.id.et_content);
        et_post = (EditText) view.findViewById(R.id.et_post);
        View v_area = view.findViewById(R.id.v_area);
        View v_town = view.findViewById(R.id.v_town);

        Button commitBtn = (Button) view.findViewById(R.id.btn_save);

        commitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Typed text reaches the presenter only here, at save time; region and town are
                // pushed when they are picked.
                presenter.setReceiverName(et_name.getText().toString());
                presenter.setMobile(et_phone.getText().toString());
                presenter.setAddressDetail(et_content.getText().toString());
                presenter.setPostCode(et_post.getText().toString());

                if (presenter.validate()) {
                    String townName = tv_town.getText().toString();
                    // getText().toString() never yields null, so the trim check is the real test.
                    // A blank or whitespace-only town makes the presenter resolve the town instead
                    // of saving.
                    if (townName == null || townName.trim().length() == 0) {
                        presenter.resolveTown();
                    } else {
                        presenter.save();
                    }
                }
            }
        });

        v_area.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TMAreaSelectorFragment fragment = TMAreaSelectorFragment.newInstance(presenter);
                fragment.setOnAreaSelectListener(new TMAreaSelectorFragment.OnAreaSelectListener() {
                    @Override
                    public void onAreaSelected(AddressSelection selection) {
                        String divisionCode = "";
                        String province = "";
                        String city = "";
                        String district = "";
                        String post = "";
                        // With nothing selected every value, the post code included, stays "", so
                        // the region is cleared.
                        if (selection.getSelected() != null) {
                            divisionCode = selection.getSelected().divisionCode;
                            province = selection.getProvince() != null ? selection.getProvince().divisionName : "";
                            city = selection.getCity() != null ? selection.getCity().divisionName : "";
                            district = selection.getArea() != null ? selection.getArea().divisionName : "";
                            // A selection without a district level gives post code "000000";
                            // otherwise the district's post code is used.
                            post = selection.getArea() != null ? selection.getArea().post : "000000";
                        }

                        presenter.setDivisionCode(divisionCode);
                        presenter.setRegion(province, city, district);
                        tv_area.setText(province + city + district);

                        // A changed area makes any earlier town invalid, so the town code, name
                        // and label are all cleared.
                        presenter.setTownDivisionCode("");
                        presenter.setTown("");
                        tv_town.setText("");

                        // Overwrites any post code the user typed with the one from the chosen
                        // area.
                        et_post.setText(post);

                        presenter.loadInitialDivisions();
                    }
                });
                fragment.show(getFragmentManager(), null);
            }
        });

        v_town.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The town picker only opens once addressInfo has a district name; otherwise a
                // short toast asks the user to pick the area first.
                if (!TextUtils.isEmpty(addressInfo.districtName())) {
                    TMTownSelectorFragment fragment = TMTownSelectorFragment.newInstance(presenter);
                    fragment.setOnTownSelectListener(new TMTownSelectorFragment.OnTownSelectListener() {
                        @Override
                        public void onTownSelected(AddressSelection selection) {
                            doTownSelectOrConfirm(selection);
                        }
                    });
                    fragment.show(getFragmentManager(), getActivity());
                } else {
                    TMToast.makeText(context(), getResources().getString(R.string.tm_address_tip_town), Toast.LENGTH_SHORT).show();
                }


            }
        });
        //编辑逻辑
        if (!newlyCreated) {
            // In edit mode the form starts from the stored record; the town is only shown if it is
            // not blank.
            et_name.setText(addressInfo.fullName);
            et_phone.setText(addressInfo.mobile);
            tv_area.setText(addressInfo.districtName());
            et_content.setText(addressInfo.addressDetail);
            et_post.setText(addressInfo.post);
            if (container != null) {
                container.setTitle(getResources().getString(R.string.tm_address_str_edit_address));
            }
            if (!TextUtils.isEmpty(addressInfo.town) && addressInfo.town.trim().length() > 0) {
                tv_town.setText(addressInfo.town);
            }
        } else {
            if (container != null) {
                container.setTitle(getResources().getString(R.string.tm_address_str_add_address));
            }
        }
        // Highlight mode colours the town text, and when no town is stored it also shows a
        // coloured hint asking for one.
        if (isNeedHighlightTownAddress) {
            int color = context().getResources().getColor(R.color.tm_address_highlight_town);
            tv_town.setTextColor(color);
            if (TextUtils.isEmpty(addressInfo.town)) {
                tv_town.setHint(context().getString(R.string.tm_address_supplement_town_address));
                tv_town.setHintTextColor(color);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here, after the view exists, so the presenter can read the fields and the
        // newlyCreated flag.
        presenter = new AddressEditPresenter(this, newlyCreated);
    }

    @Override
    public void onDestroy() {
        presenter.close();
        super.onDestroy();
    }

    @Override
    public Context context() {
        // Returns the hosting activity, which is null once the fragment is detached.
        return getActivity();
    }

    @Override
    public void selectTown() {
        // An AddressEditView callback: shows a confirm dialog whose result goes through the same
        // path as the town picker.
        TMTownConfirmFragment dialog = TMTownConfirmFragment.newInstance(presenter);
        dialog.setOnTownConfirmListener(new TMTownConfirmFragment.OnTownConfirmListener() {
            @Override
            public void onTownConfirmed(AddressSelection selection) {
                doTownSelectOrConfirm(selection);
            }
        });
        dialog.show(getFragmentManager(), null);
    }

    @Override
    public AddressInfo editingAddress() {
        return addressInfo;
    }

    @Override
    public void finishEdit(AddressInfo addressInfo) {
        if (container != null) {
            container.finishEdit(addressInfo);
        }
    }

    /**
     * Shared by the town picker and the town confirm dialog. With no town in the selection, the
     * town code, name and label are cleared to "". The post code is replaced only when the town
     * has one. For example, a town with post "" keeps whatever et_post held before.
     */
    public void doTownSelectOrConfirm(AddressSelection selection) {
        String divisionCode = "";
        String town = "";
        String post = "";
        if (selection.getTown() != null) {
            divisionCode = selection.getTown().divisionCode;
            town = selection.getTown().divisionName;
            post = selection.getTown().post;
        }

        presenter.setTownDivisionCode(divisionCode);
        presenter.setTown(town);
        tv_town.setText(town);

        if (!TextUtils.isEmpty(post)) {
            et_post.setText(post);
        }
    }

    @Override
    public void onBackPressed() {
        return;
    }

    /**
     * Implemented by the hosting activity; finishEdit receives the address that the presenter
     * hands to this fragment's finishEdit.
     */
    public static interface EditHost {
        public void setTitle(String title);

        public void finishEdit(AddressInfo addressInfo);
    }


}
