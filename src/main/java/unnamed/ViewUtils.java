/*
 * Static helpers for the component list: pixel and screen-size conversions, prefilling contact
 * phone inputs from stored preferences, choosing the decorator that follows each visible
 * component, and hiding the soft keyboard. filterComponents calls addSpacing once per kept
 * component, and addSpacing repeats the filter's hidden and view type 33 tests, so the component
 * it treats as next is the next one the filter keeps.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.InputComponentPlugin;

import java.util.List;

public class ViewUtils {

	/**
	 * Truncates toward zero, e.g. density 2.75 and 10 dp gives 27; a null context yields 0.
	 */
	public static int dpToPx(Context context, float dp) {
		if (context == null) {
			return 0;
		}
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return (int) (dm.density * dp);
	}

	/**
	 * Returns the portrait width in either orientation: a 1080x1920 portrait screen reports
	 * 1920x1080 when rotated, and this still returns 1080.
	 */
	public static int screenWidth(Context context) {
		if (context == null) {
			return 0;
		}
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		Configuration configuration = context.getResources().getConfiguration();
		return configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? dm.widthPixels : dm.heightPixels;
	}

    /**
     * Mirror of screenWidth, giving the portrait height, 1920 in that example.
     */
    public static int screenHeight(Context context) {
        if (context == null) {
            return 0;
        }
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.orientation == Configuration.ORIENTATION_PORTRAIT ? dm.heightPixels : dm.widthPixels;
    }

    /**
     * The key is the title plus purchaseCellPhoneNum, e.g. title abc gives
     * abcpurchaseCellPhoneNum; a null title uses the bare suffix, and a missing entry gives an
     * empty string.
     */
    public static String getCellPhoneNum(Context context) {
        String nick = TitleHolder.getTitle();
        if (nick == null) {
            nick = "";
        }

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String key = nick + "purchaseCellPhoneNum";

        return sp.getString(key, "");
    }

    /**
     * Prefills only INPUT components with the CONTACTS plugin whose value is still null, so a
     * value already set is not overwritten; an empty stored number leaves the value null.
     */
    public static void fillCellPhoneNum(Context context, Component2 component) {
        if (component.getType() == ComponentType.INPUT) {
            InputComponent input = (InputComponent) component;
            if (input.getPlugin() == InputComponentPlugin.CONTACTS && input.getValue() == null) {
                String cellPhoneNum = getCellPhoneNum(context);
                if (!cellPhoneNum.isEmpty()) {
                    input.setValue(cellPhoneNum);
                }
            }
        }
    }

    // 根据当前组件和下一个可见组件的类型，在结果中加入间距或分隔线
    public static void addSpacing(Context context, int i, List<Component2> rawComponents, List<Component2> resultComponents) {
        Component2 current = rawComponents.get(i);
        Component2 next = null;
        int nextViewType = 0;

        int size = rawComponents.size();
        // Scans forward from i+1 in the raw list; next stays null only when no visible component
        // follows.
        for (int j = i + 1; j < size; ++j) {
            Component2 component = rawComponents.get(j);

            // 不显示的项，对分隔线没有影响
            if (component.status == ComponentStatus.HIDDEN) {
                continue;
            }

            // 类型 33 的组件未被接受时，等同于隐藏
            int viewType = ComponentHolderFactory.getViewType(component);
            if (viewType == 33) {
                if (!ComponentInterceptors.acceptComponent(component)) {
                    continue;
                }
            }

            next = component;
            nextViewType = viewType;
            break;
        }

        // After the last visible component, a DividerDecorator closes the list whatever the
        // current type.
        if (next == null) {
            resultComponents.add(new DividerDecorator(context));
            return;
        }

        int viewType = ComponentHolderFactory.getViewType(current);
        switch (viewType) {
            // View types 9, 15 and 22 always get the full spacing band.
            case 9:
                resultComponents.add(new SpacingDecorator(context));
                break;

            case 15:
                resultComponents.add(new SpacingDecorator(context));
                break;

            // Two adjacent view type 11 rows get a 3 dp white gap; before a different type, the
            // spacing depends on the item's separator flag.
            case 11:
                if (viewType == nextViewType) {
                    resultComponents.add(new ThinSpacerDecorator(context));
                } else {
                    // Assumes a view type 11 component is an ItemSyntheticComponent whose
                    // itemComponent is set; otherwise this throws.
                    ItemSyntheticComponent itemSyntheticComponent = (ItemSyntheticComponent) current;
                    ItemComponent2 itemComponent2 = itemSyntheticComponent.itemComponent;

                    if (!itemComponent2.isSeparatorHidden()) {
                        resultComponents.add(new SpacingDecorator(context));
                    }
                }
                break;

            case 22:
                resultComponents.add(new SpacingDecorator(context));
                break;
            case 24:
                if(current instanceof InstallmentComponent2 && !(next instanceof InstallmentPickerComponent)) {
                    // 下一项是分期选择组件时不加分隔线
                    resultComponents.add(new PaddedDividerDecorator(context));
                }
                break;

            // Other types get an inset divider unless the next row is view type 11, e.g. type 5
            // followed by type 11 adds nothing.
            default:

                if (nextViewType != 11) {
                    resultComponents.add(new PaddedDividerDecorator(context));
                }
                break;
        }
    }

    /**
     * Acts only when the context is an Activity with a focused view; otherwise it returns without
     * effect.
     */
    public static void hideKeyboard(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
