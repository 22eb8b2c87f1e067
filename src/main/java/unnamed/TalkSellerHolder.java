/*
 * Holder for a contact-the-seller block with two entries, phone and chat. bindData casts content
 * to CellModel and scans it for TalkSellerComponent instances. For each operation code that
 * OrderFacade resolves to basic info, it shows the matching entry, stores that info and the cell's
 * storage component in the entry's tag, and sets the holder as its click listener. A click reads
 * that tag back and posts event 8 with an EventParam built from it. TalkSellerHolderFactory
 * creates new instances.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.order.component.Component;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.component.biz.TalkSellerComponent;
import com.taobao.order.template.BasicInfo;

import java.util.HashMap;
import java.util.List;

public class TalkSellerHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * Set by makeViewInternal; bindData reaches bindContent only after makeView has produced a
     * view.
     */
    View wwContactLayout;
    View phoneContactLayout;
    TextView wwContactText;
    TextView phoneContactText;

    @Override
    public boolean bindDataInternal(Object content) {
        return bindContent((CellModel) content);
    }

    public TalkSellerHolder(Context act) {
        super(act);
    }

    @Override
    public View makeViewInternal(ViewGroup root) {
        ViewGroup view = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.order_detail_talkseller, root, false);
        wwContactLayout = view.findViewById(R.id.ll_order_contact_ww);
        phoneContactLayout = view.findViewById(R.id.ll_order_contact_phone);
        wwContactText = (TextView) view.findViewById(R.id.tv_contact_ww);
        phoneContactText = (TextView) view.findViewById(R.id.tv_contact_phone);
        return view;
    }

    protected boolean bindContent(CellModel cell) {
        boolean flag = false;
        // Both entries start hidden with no tag, so an entry shows only if this bind finds a code
        // for it, and onClick ignores an entry whose tag is null.
        phoneContactLayout.setVisibility(View.GONE);
        phoneContactLayout.setTag(null);
        wwContactLayout.setVisibility(View.GONE);
        wwContactLayout.setTag(null);
        if (cell.getComponents() != null) {
            for (Component component : cell.getComponents()) {
                if (component != null && component instanceof TalkSellerComponent) {
                    TalkSellerComponent talkSellerComponent = (TalkSellerComponent) component;
                    List<String> opList = talkSellerComponent.getTalkSellerValues();

                    if (opList != null && !opList.isEmpty()) {
                        for (String opCode : opList) {
                            // Codes with no basic info are skipped. Among resolved codes only
                            // talkphone, talkww and alicare do anything, and a later code for the
                            // same entry overwrites the earlier tag and text.
                            BasicInfo info = OrderFacade.getInstance().getBasicInfo("orderop", opCode);
                            if (info != null) {
                                if ("talkphone".equals(opCode)) {
                                    phoneContactLayout.setOnClickListener(this);
                                    HashMap<String, Object> viewTag = new HashMap<String, Object>();
                                    viewTag.put("basic_info", info);
                                    viewTag.put("storage_component", cell.getStorageComponent());
                                    phoneContactLayout.setTag(viewTag);
                                    setTextView(phoneContactText, info.text);
                                    phoneContactLayout.setVisibility(View.VISIBLE);
                                    flag = true;
                                } else if ("talkww".equals(opCode) || "alicare".equals(opCode)) {
                                    wwContactLayout.setOnClickListener(this);
                                    HashMap<String, Object> viewTag = new HashMap<String, Object>();
                                    viewTag.put("basic_info", info);
                                    viewTag.put("storage_component", cell.getStorageComponent());
                                    wwContactLayout.setTag(viewTag);
                                    setTextView(wwContactText, info.text);
                                    wwContactLayout.setVisibility(View.VISIBLE);
                                    flag = true;
                                }

                            }
                        }
                    } else {
                        // A TalkSellerComponent with a null or empty code list ends the bind with
                        // false at once, even if an earlier component already showed an entry. For
                        // example, components with [talkphone] then [] leave the phone entry
                        // visible but return false.
                        return false;
                    }
                }
            }
        }
        return flag;
    }

    @Override
    public void onClick(View v) {
        // The instanceof check skips views whose tag is not the map written in bindContent.
        if (v.getTag() instanceof HashMap) {
            HashMap<String, Object> viewTag = (HashMap) v.getTag();
            BasicInfo info = (BasicInfo) viewTag.get("basic_info");
            StorageComponent storageComponent = (StorageComponent) viewTag.get("storage_component");
            EventParam param = new EventParam(info, storageComponent);
            // Event 8 carries the basic info and storage component recorded for the clicked entry.
            postEvent(8, param);
        }
    }

    public static class TalkSellerHolderFactory implements HolderFactory {
        @Override
        public BaseViewHolder create(Context context) {
            // Delegates to createTalkSellerHolder, so overriding that method changes what create
            // returns.
            return createTalkSellerHolder(context);
        }

        public TalkSellerHolder createTalkSellerHolder(Context context) {
            return new TalkSellerHolder(context);
        }
    }

}
