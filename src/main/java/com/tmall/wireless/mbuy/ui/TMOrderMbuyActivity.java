/*
 * Runs the order-confirmation screen: it reads the launch intent into an API config and item id,
 * sends a build request, and turns the returned JSON into components held by a ComponentEngine,
 * which refresh binds to a ListView, a bottom bar and a floating or address tips bar. User actions
 * arrive as component events through ActivityEventHandler, and engine linkage notifications either
 * rebind locally or send an adjust request. Submit validates the engine and sends a create
 * request; pay then chooses an in-app or URL payment path. Results from the address, bridge and
 * edit screens come back through onActivityResult and change components in place. The engine,
 * adapter and the address and tips index fields are shared state read by the scroll listener,
 * refresh and submit.
 */
package com.tmall.wireless.mbuy.ui;

import unnamed.R;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.purchase.protocol.view.adapter.PurchaseAbstractAdapter;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentTag;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentType;
import com.taobao.wireless.trade.mbuy.sdk.engine.LinkageAction;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.mbuy.network.CreateOrderResult;
import com.tmall.wireless.mbuy.provider.ViewProvider;
import com.tmall.wireless.trade.ui.common.TradeActivity;
import com.tmall.wireless.trade.ui.service.ServiceDetailFragment;
import android.support.v4.widget.DrawerLayout;
import com.tmall.wireless.ui.widget.TMToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

import unnamed.SyntheticBlockComponent;
import unnamed.ItemSyntheticComponent;
import unnamed.ViewUtils;
import unnamed.BottomHolder;
import unnamed.FloatTipsHolder;
import unnamed.AbstractEventSubscriber;
import unnamed.ComponentEvent;
import unnamed.ComponentInterceptors;
import unnamed.PanelFactoryHolder;
import unnamed.Event;
import unnamed.EventCenter;
import unnamed.EventCenterFactory;
import unnamed.EventResult;
import unnamed.Component2;
import unnamed.BridgeComponent;
import unnamed.CascadeComponent;
import unnamed.FloatTipsComponent;
import unnamed.AddressComponent2;
import unnamed.AddressOption;
import unnamed.ItemComponent2;
import unnamed.PriceComponent;
import unnamed.RootComponent;
import unnamed.AddressComponent3;
import unnamed.AddressOption2;
import unnamed.ButtonComponent;
import unnamed.AddressComponent4;
import unnamed.ComponentEngine;
import unnamed.LinkageListener;
import unnamed.LinkageNotification;
import com.taobao.wireless.trade.mbuy.sdk.engine.ValidateResult;
import unnamed.PrefsCleaner;
import unnamed.AnalyticsTracker;
import unnamed.EventCenter2;
import unnamed.IntentUtils;
import unnamed.Navigator2;
import unnamed.IntentMapper;
import unnamed.Tracer;
import unnamed.CartParams;
import unnamed.TradeMtopSender;
import unnamed.PurchaseLauncher;
import unnamed.TokenBundleFactory;
import unnamed.ApiConfig;
import unnamed.KeyMapper;
import unnamed.PurchaseCallback;
import unnamed.PurchaseNavigator;
import unnamed.ExParamProcessor;
import unnamed.LoadingDialog2;
import unnamed.PaymentFlow;
import unnamed.AddressOptionFactory;
import unnamed.ComponentJsonHelper;
import unnamed.PurchaseMonitor;
import unnamed.TextJoiner;
import unnamed.CartPriceTracker;
import unnamed.PurchaseViewFactory;
import unnamed.PurchaseViewPlusSupport;
import unnamed.PurchaseViewSupport;
import unnamed.LoadingDialog3;
import unnamed.RequestManager;
import unnamed.OrderQueryService;
import unnamed.DialogUtils;
import unnamed.ScreenUtils;
import unnamed.JumpUtils;
import unnamed.SpmUtils;
import unnamed.ViewUtils2;
import unnamed.ConfirmDialog2;
import com.taobao.android.purchase.protocol.event.EventIds;

/**
 * The activity is passed as callback to the request listeners, the drawer fragments, the engine
 * linkage and the loading-dialog interface, so all of their outcomes land back in this class.
 */
public class TMOrderMbuyActivity extends TradeActivity implements PreSaleFragment.Callback, ServiceDetailFragment.Callback, LinkageListener, PurchaseCallback, LoadingDialog2 {
    private static final String TAG = "TMOrderMbuyActivity";

    /**
     * Request codes used with forResult or openWebView and dispatched by onActivityResult.
     */
    private static final int REQUEST_ADDRESS = 1000;
    private static final int REQUEST_NEW_ADDRESS = 1001;
    private static final int REQUEST_BRIDGE = 1003;

    /**
     * Stage codes passed to commitBuySetBack so PurchaseMonitor.reportError can tell which step
     * failed: adjust, create or client-side validation.
     */
    private static final int TYPE_ADJUST = 2;
    private static final int TYPE_CREATE = 3;
    private static final int TYPE_VALIDE_FAIL = 4;

    /**
     * Event ids put into the two tracers' CartParams under "event_id".
     */
    private static final int EVID_CONFIRM_ORDER = 65174;
    private static final int EVID_CREARE_ORDER = 65183;

    private static final String PAGE_NAME_ORDER_CONFIRM = "Page_OrderConfirm";
    private static final String PAGE_NAME_CREATE_ORDER = "Page_CreateOrder";

    /**
     * Used as the second argument of AnalyticsTracker.error to tag which request failed.
     */
    public static final String TAG_BUILD = "build";
    public static final String TAG_ADJUST = "adjust";
    public static final String TAG_CREATE = "create";

    private PurchaseAbstractAdapter adapter;
    private AddressComponent2 addressComponent;
    /**
     * Created at field initialisation so parseParams can read engine.getSource() before
     * attachToSdk attaches the engine.
     */
    private ComponentEngine engine = new ComponentEngine();

    /**
     * Registers the event subscriber in attachToSdk and is released in clear.
     */
    private PurchaseLauncher provider = new PurchaseLauncher();
    /**
     * Groups every request this screen sends so onDestroy can cancel them together; it is null
     * after onDestroy.
     */
    private RequestManager requestGroup = new RequestManager();

    private AddressComponent3 serviceAddressComponent;
    private BridgeComponent bridgeComponent;
    /**
     * Supplies buildApi, adjustApi and createApi; the default instance is replaced in parseParams
     * when exParams is non-empty.
     */
    private ApiConfig buyApi = new ApiConfig();
    private String itemId;

    /**
     * Read from the "order_type" extra with default 1; pay reports GMV one way for 1, another for
     * 2, and not at all for other values.
     */
    private int orderType;

    private BottomHolder bottomViewHolder;

    /**
     * buildOrderTracer covers page show and load; createOrderTracer is handed to
     * CreateOrderListener for the submit request.
     */
    private Tracer buildOrderTracer = EventCenter2.createTracer("type_default", "Purchase", PAGE_NAME_CREATE_ORDER,CartParams.of("event_id", EVID_CREARE_ORDER));
    private Tracer createOrderTracer = EventCenter2.createTracer("type_default", "Purchase", PAGE_NAME_ORDER_CONFIRM,CartParams.of("event_id", EVID_CONFIRM_ORDER));


    /**
     * Built from the intent in parseParams, given the first payload in reload, and told of submits
     * by the event handler.
     */
    public CartPriceTracker purchaseTracker;


	/**
	 * Attached at the end of onCreate and detached after super.onDestroy; refresh binds native tip
	 * views to it.
	 */
	private PurchaseViewSupport viewPlusProtocol = new PurchaseViewPlusSupport();

	private LoadingDialog3 mLoadingView;

    /**
     * The drawer hosts service-detail and pre-sale fragments inside dlContent.
     */
    public DrawerLayout dl;
    public View dlContent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

        // Marks are set before super.onCreate so the timing includes base-class setup.
        buildOrderTracer.mark("page_show").mark("load");

		super.onCreate(savedInstanceState);

        setContentView(R.layout.tm_mbuy_activity);

        if (getActionBar() != null) {            
			getActionBar().setTitle(R.string.tm_str_order_confirm_title);
		}

        // Must come first: buildOrder reads itemId and buyApi, and the intent extras are remapped
        // and rewritten here.
        parseParams();

		initViews();
        attachToSdk();

        // If a degrade URL is configured, buildOrder opens it and finishes this activity instead
        // of sending a request.
        buildOrder();

        // Ends once buildOrder returns; "page_show" is ended later in reload after the first
        // render.
        buildOrderTracer.end("load");

        viewPlusProtocol.attach(this);
    }


	@Override
	public void onDestroy() {

		// Pending requests are cancelled and the manager dropped before the engine token is used
		// for cleanup.
		if (requestGroup != null) {
			requestGroup.cancelAll();
			requestGroup = null;
		}
		
		clear();
		
        // The scroll listener reads the adapter and tip views, so it is detached before the base
        // class tears down.
        if (listView != null) {
            listView.setOnScrollListener(null);
        }
		
		super.onDestroy();

		viewPlusProtocol.detach();

	}

	/**
	 * Releases the provider registration and deletes stored preference keys whose names start with
	 * this engine's token.
	 */
	private void clear() {

        provider.release();
        PrefsCleaner.removeKeysWithPrefix(this, engine.getToken());
    }
	
    private void parseParams() {
        Intent intent = getIntent();

        AnalyticsTracker.info("purchase", TAG, "build intent url:" + intent.getDataString());

        // Remaps intent keys before any extra is read, so every read below sees the mapped names.
        IntentMapper.mapIntent(intent, new KeyMapper());

		purchaseTracker = new CartPriceTracker(intent);

        // May be empty for cart orders; handleBuildError then falls back to the "carts_id" extra.
        itemId = IntentUtils.getString(getIntent(), "item_id");
        orderType = IntentUtils.getInt(getIntent(), "order_type", 1);

        String exParams = IntentUtils.getString(intent, "exParams", "");
		// The processed exParams is written back into the intent so
		// TradeMtopSender.buildParams(getIntent()) in buildOrder sees the processed value.
		exParams = ExParamProcessor.instance.processExParams(Pair.create(engine.getSource(), exParams));
		intent.putExtra("exParams", exParams);
		
        if (!TextUtils.isEmpty(exParams)) {
            buyApi = ApiConfig.parse(exParams);
        }
		
        // A custom domain overrides the domain of whichever ApiConfig is current, default or
        // parsed.
        String domain = IntentUtils.getString(getIntent(), "custom_domain");
        if (!TextUtils.isEmpty(domain)) {
            buyApi.setDomain(domain);
        }
    }


    public RelativeLayout addressTipsView;
    /**
     * Does two jobs on scroll: blink the town-reminder row once it reaches the top after a failed
     * validation, and toggle the pinned address tips bar.
     */
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // invalidComponentIndex is set by scrollToInvalidPosition; it is reset to -1 so the
            // blink plays once. Child 0 is the row at firstVisibleItem.
            if (firstVisibleItem == invalidComponentIndex && getComponent(firstVisibleItem) instanceof AddressComponent4) {
                startBlinkAnimation(listView.getChildAt(0));
                invalidComponentIndex = -1;
            }
            // Example with addressComponentIndex 1: scrolling so item 3 is first shows the bar and
            // sets addressTipsHasBeenShowed; scrolling back so item 1, the address row, is first
            // hides it again.
            if (firstVisibleItem <= addressComponentIndex) {
                if (getComponent(firstVisibleItem) instanceof AddressComponent2 && addressTipsView.getVisibility() != View.GONE) {
                    addressTipsView.setVisibility(View.GONE);
                }
            } else {

                // The bar stays hidden while a float tip is visible, and never shows before
                // recordAddressComponentIndex has found an address row.
                if (addressTipsView.getVisibility() != View.VISIBLE && addressComponentIndex >= 0 && firstVisibleItem > addressComponentIndex && floatTipsViewHolder.view.getVisibility() == View.GONE) {
                    addressTipsView.setVisibility(View.VISIBLE);
                    addressTipsHasBeenShowed = true;
                }
            }
        }
    };
    /**
     * Position of the first AddressComponent2 in the adapter, -1 until recordAddressComponentIndex
     * finds one.
     */
    public int addressComponentIndex = -1;

    /**
     * Adapter position of a town-reminder row that failed validation and still needs a blink, or
     * -1.
     */
    public int invalidComponentIndex = -1;

    /**
     * Must run before the first refresh, which uses listView, both holders and addressTipsView.
     */
    public void initViews() {

        dl = (DrawerLayout) findViewById(R.id.dl);
        dlContent = findViewById(R.id.dl_content);

        addressTipsView = (RelativeLayout) findViewById(R.id.address_tips);

        bottomViewHolder = new BottomHolder(this);
        bottomViewHolder.attachView(findViewById(R.id.v_bottom));

	    floatTipsViewHolder = new FloatTipsHolder(this);
	    floatTipsViewHolder.attachView(findViewById(R.id.v_float));

        listView = (ListView) findViewById(R.id.lv);

        listView.setOnScrollListener(scrollListener);

	}


    private void attachToSdk() {
        // Attaching the engine lets it call respondToLinkage on this activity.
        engine.attach(this);

        ActivityEventHandler subscriber = new ActivityEventHandler();
        // Component events raised by list rows are routed to ActivityEventHandler through this
        // registration.
        provider.register(this, subscriber);

        PurchaseViewFactory.init(this);
    }

    /**
     * Last delivery id of a non-station address, restored as the default when the user picks a
     * station.
     */
    private String lastSelectedNormalAddressId;

    @Override
    public void respondToLinkage(LinkageNotification linkageNotification) {
        if (linkageNotification.action == LinkageAction.REFRESH) {
            refresh();
        } else {
            Component2 component = linkageNotification.component;
            adjustTriggerComponent = component;
            adjust(component);
        }
    }

    private Component2 adjustTriggerComponent;

    /**
     * Called from onCreate and again from onAddress when no address component existed, in which
     * case the whole order is rebuilt.
     */
    private void buildOrder() {

        Map<String, String> params = TradeMtopSender.buildParams(getIntent());

        String degradeUrl = PurchaseNavigator.getDegradeUrl();
        if (!TextUtils.isEmpty(degradeUrl)) {
            PurchaseNavigator.openAndFinish(this, degradeUrl, itemId, params);

        } else {
            TradeMtopSender.sendRequest(requestGroup, buyApi.buildApi, params, new BuildOrderListener(buildOrderTracer, this, this));
        }
    }

    /**
     * The engine serialises the adjust payload for the trigger before sending; the trigger's id is
     * then recorded for the create-time report.
     */
    private void adjust(Component2 triggerComponent) {

        String adjustData = engine.buildAdjustData(triggerComponent);
        TradeMtopSender.sendAsyncRequest(requestGroup, buyApi.adjustApi, adjustData, itemId, new AdjustOrderListener(this, this));

        buildAdjustComponentList(triggerComponent);
    }


    private void create() {
        // The adjust history collected in adjustComponentMap is sent as an event before the create
        // payload is built.
        if(adjustComponentMap != null){
            EventCenter2.getInstance().event("event_control","adjust_component_list",adjustComponentMap);
        }

        String result = engine.buildCreateData();


        TradeMtopSender.sendCreateOrder(requestGroup, buyApi.createApi, result, itemId, new CreateOrderListener(this, this, createOrderTracer));
    }


    private Map<String,Object> adjustComponentMap;
    /**
     * Accumulates adjust history for the whole session and is never cleared. Example: adjusts on
     * "a" then "b" give count 2 and operate_component "a:b". A null trigger changes nothing.
     */
    private void buildAdjustComponentList(Component2 triggerComponent) {
	    if(triggerComponent != null){
		    if(adjustComponentMap == null){
			    adjustComponentMap = new HashMap<String, Object>();
		    }

		    int count = 1;
		    if(adjustComponentMap.containsKey("count")){
			    count = (Integer)adjustComponentMap.get("count") + 1;
		    }
		    adjustComponentMap.put("count",count);

		    String componentList = triggerComponent.getId();
		    if(adjustComponentMap.containsKey("operate_component")){
			    componentList = TextJoiner.concat((String)adjustComponentMap.get("operate_component"),":",componentList);
		    }

		    adjustComponentMap.put("operate_component",componentList);

	    }
    }

    @Override
    public void reload(JSONObject data, boolean firstLoad) {
        if (data != null) {
            if(firstLoad){
                activityCallback.onFirstDataLoaded();

	            if(purchaseTracker != null){
		            purchaseTracker.parseData(data);
	            }
            }


	        // Interceptors are given the engine before each load, on every call and not only the
	        // first.
	        ComponentInterceptors.attachEngine(engine);
			engine.load(data);
            if(firstLoad){
                PurchaseMonitor.trackInstallment(false, engine);
            }
            refresh();

           if(firstLoad){
               showAgencyReceiveDescWithStationTrack();

               buildOrderTracer.end("page_show");

               activityCallback.onFirstPageRendered();
           }
        }
    }


    /**
     * Logs the station show event only when the address has an option, agency-receive is "1" and a
     * station name is present.
     */
    private void showAgencyReceiveDescWithStationTrack() {
        AddressComponent2 addComponent = (AddressComponent2) engine.getComponent(ComponentTag.ADDRESS, null);
        if(addComponent != null){
            AddressOption addOption = addComponent.getOption();
            String agReceive = addComponent.getAgencyReceive();
            if(addOption != null &&!TextUtils.isEmpty(agReceive)  && agReceive.equals("1") && !TextUtils.isEmpty(addOption.getStationName())){
                //驿站取件说明展示打点
                EventCenter2.getInstance().click("CN_B_URSShow");

            }
        }
    }
    /**
     * Set by the scroll listener; copied into addressChangedCausedByAddresstips when an address is
     * picked and reported at submit.
     */
    public boolean addressTipsHasBeenShowed;

    @Override
    public void handleBuildError(int reason, MtopResponse response) {
        switch (reason) {
        case 2:
            showAddressDialog(response.getRetMsg());
            break;
        default:
            if (TextUtils.isEmpty(response.getRetMsg())) {
                response.retMsg = getString(R.string.tm_order_common_error);
            }
            showDialog(response.getRetMsg(), true);
            break;
        }


        // The failure report uses itemId, else carts_id, else null as its identifier.
        String cartsId = IntentUtils.getString(getIntent(), "carts_id");

        PurchaseMonitor.reportFailureMonitor("-60", "订单创建失败",
                !TextUtils.isEmpty(itemId) ? itemId : (!TextUtils.isEmpty(cartsId) ? cartsId : null),
                response.getRetMsg(), response.retCode);

        PurchaseMonitor.alarmMtop("buildOrder",response);

	    AnalyticsTracker.error("purchase",TAG_BUILD, String.format("code=%s;msg=%s;response=%s", response.retCode,response.getRetMsg(),response));

    }

    @Override
    public void handleAdjustError(int reason, MtopResponse response) {
        if (TextUtils.isEmpty(response.getRetMsg())) {
            response.retMsg = getString(R.string.tm_order_common_error);
        }

        if (engine.isDirty()) {
            adapter.notifyDataSetChanged();
        }

        TMToast.makeText(this, response.getRetMsg(), 1).show();

        // Reports the triggering component's data, or null when no linkage has set a trigger.
        commitBuySetBack(response, adjustTriggerComponent == null? null: adjustTriggerComponent.data,TYPE_ADJUST);

        PurchaseMonitor.alarmMtop("adjustOrder",response);

	    AnalyticsTracker.error("purchase",TAG_ADJUST, String.format("code=%s;msg=%s;response=%s", response.retCode,response.getRetMsg(),response));

    }

    @Override
    public void handleCreateError(int reason, MtopResponse response) {
        switch (reason) {
        case 3:
            showDialog(response.getRetMsg(), false);
            break;
        default:
            if (TextUtils.isEmpty(response.getRetMsg())) {
                response.retMsg = getString(R.string.tm_order_common_error);
            }
            showDialog(response.getRetMsg(), true);
            break;
        }

	    // The create payload is rebuilt from the engine just for the report.
	    commitBuySetBack(response, engine.buildCreateData(), TYPE_CREATE);


        RootComponent component = (RootComponent) engine.getComponent(ComponentTag.ROOT, null);
        // The trace id for the failure report is read from the root component's extras.
        String traceId = component.extras.getString("traceId");
        PurchaseMonitor.reportFailureMonitor("-61", "订单提交失败",
                traceId,
                response.getRetMsg(), response.retCode);

        PurchaseMonitor.alarmMtop("createOrder",response);

	    AnalyticsTracker.error("purchase",TAG_CREATE, String.format("code=%s;msg=%s;response=%s", response.retCode,response.getRetMsg(),response));

    }



	/**
	 * True until the first report, letting reportError tell the first failure of this screen from
	 * later ones.
	 */
	private boolean firstSetBack = true;
	private void commitBuySetBack(Object source, Object data, int type) {
		PurchaseMonitor.reportError(firstSetBack, engine, source, data, type);

		if (firstSetBack) {
			firstSetBack = false;
		}
	}

	@Override
	public void pay(CreateOrderResult result) {
        
		if (orderType == 1) {
            PurchaseMonitor.commitGmv(result, getIntent());

        } else if (orderType == 2) {
            List<ItemComponent2> components = getItemComponents();
            PurchaseMonitor.commitGmvComponents(result, getIntent(), components);
        }

        // A simple-pay result or one without a next URL is paid in-app through PaymentFlow;
        // otherwise the app navigates to nextUrl.
        if (result.simplePay || TextUtils.isEmpty(result.nextUrl)) {

	        AnalyticsTracker.info("purchase","create", result.toString());

			PaymentFlow.payOrder(this, result);

        } else {
	        AnalyticsTracker.info("purchase","create", String.format("payurl=%s", result.nextUrl));

            Navigator2.from(this).to(result.nextUrl).go();
        }
    }

    /**
     * Walks the full engine model, not the filtered list, and unwraps each ItemSyntheticComponent
     * into its ItemComponent2.
     */
    private List<ItemComponent2> getItemComponents() {
        List<ItemComponent2> result = new ArrayList<ItemComponent2>();
        for (Component2 component : engine.model.components) {
            if (component instanceof ItemSyntheticComponent) {
                result.add(((ItemSyntheticComponent) component).itemComponent);
            }
        }

        return result;
    }

    @Override
    public void show(boolean cancelable) {
    	showLoading(cancelable);
    }

    @Override
    public void dismiss() {
    	dismissLoading();
    }

	/**
	 * Creates and shows a dialog only when none exists, so cancelable applies only to a new
	 * dialog. Cancelling it finishes the screen with RESULT_CANCELED.
	 */
	private void showLoading(boolean cancelable) {
    	if (mLoadingView == null) {
    		mLoadingView = new LoadingDialog3(this);
    		mLoadingView.setCancelable(cancelable);

			mLoadingView.setOnCancelListener(new DialogInterface.OnCancelListener() {

				@Override
				public void onCancel(DialogInterface dialog) {
					toFinish(RESULT_CANCELED);
				}
			});
			mLoadingView.show();
        }
    }
	
	/**
	 * Clears the reference after dismissing so the next show builds a fresh dialog.
	 */
	private void dismissLoading() {
        if (mLoadingView != null && mLoadingView.isShowing()) {
        	mLoadingView.dismiss();
        	mLoadingView = null;
        }
    }

    /**
     * Rebinds everything from the engine model: list rows, the tips bar, the bottom bar, the
     * ViewPlus tip views, and an install-address reload event.
     */
    private void refresh() {

        PurchaseMonitor.trackEvent("TMBuy_refreshBuyUI", null);

        List<Component2> components = getComponents();
		
		// 集中绑定需要绑定Native组件Tips的组件
		List<Pair<Component2, ViewGroup>> toBeBindedByViewPlus = new ArrayList<Pair<Component2, ViewGroup>>();

        // The adapter is created and set on the list only once; later calls swap in the new
        // filtered list and notify.
        if(adapter == null){
            adapter = PanelFactoryHolder.createAdapter(this);

			if (adapter instanceof ViewProvider.Adapter) {
				((ViewProvider.Adapter) adapter).viewPlusProtocol = viewPlusProtocol;
			}

            adapter.setDataSource(components);
            listView.setAdapter(adapter);
        }else {
            adapter.setDataSource(components);
            adapter.notifyDataSetChanged();
        }

        ButtonComponent submitComponent = (ButtonComponent) engine.getComponent(ComponentTag.SUBMIT_ORDER,null);
        PriceComponent realPayComponent = (PriceComponent) engine.getComponent(ComponentTag.REAL_PAY,null);



	    // 42dp of bottom padding is added to the list when a float tip or a non-empty address tips
	    // line is present; otherwise it is 0.
	    int listViewPadding = 0;
	    FloatTipsComponent floatTipsComponent = (FloatTipsComponent) engine.getComponentByType(ComponentType.FLOATTIPS);
	    // A float tip hides the address tips bar; the scroll listener also keeps that bar hidden
	    // while the float tip is visible.
	    if(floatTipsComponent != null){
		    floatTipsViewHolder.bind(floatTipsComponent);
		    floatTipsViewHolder.view.setVisibility(View.VISIBLE);
            addressTipsView.setVisibility(View.GONE);

		    listViewPadding = ScreenUtils.dpToPx(42);
			
			if (floatTipsViewHolder.view instanceof ViewGroup) {
				toBeBindedByViewPlus.add(Pair.<Component2, ViewGroup> create(floatTipsComponent, (ViewGroup) floatTipsViewHolder.view));
			}
	    }else{
		    floatTipsViewHolder.view.setVisibility(View.GONE);
            String addressDetail = getAddressDetail();
            // The tips text is set only for a non-empty address line.
            if(!TextUtils.isEmpty(addressDetail)) {
                listViewPadding = ScreenUtils.dpToPx(42);
                ((TextView)findViewById(R.id.address_tips_text)).setText(addressDetail);
            }
			
			AddressComponent2 addressComponent = (AddressComponent2) engine.getComponent(ComponentTag.ADDRESS, null);
			if (addressComponent != null) {
				toBeBindedByViewPlus.add(Pair.<Component2, ViewGroup> create(addressComponent, (ViewGroup) addressTipsView));
			}
	    }    
	    // Must run after the adapter gets the new data, since it scans adapter positions.
	    recordAddressComponentIndex();
        listView.setPadding(0,0,0,listViewPadding);

        // The bottom bar is bound to a synthetic block whose title is the real-pay price and whose
        // subtitle is the submit button.
        SyntheticBlockComponent bottomSyntheticComponent = new SyntheticBlockComponent();
        bottomSyntheticComponent.titleComponent = realPayComponent;
        bottomSyntheticComponent.subtitleComponent = submitComponent;
	    bottomViewHolder.bind(bottomSyntheticComponent);
		
		if (bottomViewHolder.view instanceof ViewGroup) {
			toBeBindedByViewPlus.add(Pair.<Component2, ViewGroup> create(bottomSyntheticComponent, (ViewGroup) bottomViewHolder.view));
		}

		// 将需要依赖Native组件tips的组件数据传递给ViewPlus
		if (viewPlusProtocol != null && toBeBindedByViewPlus.size() > 0) {

			for (Pair<Component2, ViewGroup> pair : toBeBindedByViewPlus) {
				if (pair != null && pair.first != null && pair.second != null) {
					String componentID = ComponentJsonHelper.getComponentId(pair.first);
					org.json.JSONObject data = ComponentJsonHelper.buildComponentJson(pair.first);
					
					// 地址组件的tips使用独立的ComponentID
					if(pair.first instanceof AddressComponent2) {
						componentID = pair.first.getType() + "_" + pair.first.getId() + "_" + "tips";
						try {
							data = new org.json.JSONObject();
							data.put(componentID, new org.json.JSONObject(pair.first.data.toJSONString()));
							data.put("_ComponentID", componentID);
						} catch(Throwable tr) {
						
						}
					}
					viewPlusProtocol.bindComponent(pair.second, componentID, data);
				}
			}
		}
        
        // Looked up once and then cached; the reload event below is dispatched on every refresh,
        // even when no service-address component exists.
        if (serviceAddressComponent == null) {
            serviceAddressComponent = (AddressComponent3) engine.getComponent(ComponentTag.SERVICE_ADDRESS, null);
        }
        
        EventCenter center = EventCenterFactory.getEventCenter(this);
        center.dispatch(new ComponentEvent(this, serviceAddressComponent, EventIds.EVENT_ID_INSTALLATION_ADDRESS_RELOAD));

    }

    /**
     * Joins a prefix string with province, city, district, town, street and detail; returns ""
     * when there is no address component or no selected option.
     */
    private String getAddressDetail() {
        AddressComponent2 addressComponent = (AddressComponent2) engine.getComponent(ComponentTag.ADDRESS,null);
        String addressDetail;
        if (addressComponent == null) {
            addressDetail = "";

        }else {
            AddressOption addressOption = addressComponent.getOption();
            if (addressOption != null) {
                addressDetail = TextJoiner.concat(getResources().getString(R.string.tm_str_address_to), addressOption.getProvince(), addressOption.getCity(), addressOption.getDistrict(), addressOption.getTown(), addressOption.getStreet(), addressOption.getDetail());


            }else {
                addressDetail = "";
            }
        }

        return addressDetail;
    }

    /**
     * Records the first AddressComponent2 position; if none is found, the previous value is kept.
     */
    private void recordAddressComponentIndex() {
        if(adapter != null) {
            int count = adapter.getCount();
            for(int i=0;i<count;i++) {
                Component2 component = (Component2) adapter.getItem(i);
                if (component instanceof AddressComponent2) {
                    addressComponentIndex = i;
                    return;
                }
            }
        }
    }


	
    /**
     * Keeps the component so onAddress can apply the result, and remembers the current id when it
     * is not a station. Opens address selection with a token and seller bundle for
     * REQUEST_ADDRESS.
     */
    public void toAddress(AddressComponent2 component) {

	    String token = engine.getToken();

        addressComponent = component;

       if(!addressComponent.isStation()){
           lastSelectedNormalAddressId = component.getDeliveryId();
       }

	    //URSClick
		EventCenter2.getInstance().click("CN_B_URSClick");
		
	    String sellerId = IntentUtils.getString(getIntent(), "key_intent_seller_id", "");
	    TokenBundleFactory processor = new TokenBundleFactory(token, sellerId);
	    Bundle bundle = processor.toBundle(component);
		
		String spmUlr = SpmUtils.buildSpmUrl("7766869", "Address", 1);
		Navigator2.from(this).to("addressSelect").withBundle(bundle).withParam("spm", spmUlr).forResult(REQUEST_ADDRESS).go();
    }
	
    /**
     * Opens the web view only for a non-empty URL, passing the URI-encoded component data as
     * "data=..."; onBridge applies the result.
     */
    public void toBridge(BridgeComponent component) {
        bridgeComponent = component;
        if(bridgeComponent != null && !TextUtils.isEmpty(bridgeComponent.getUrl())) {
            JumpUtils.openWebView(this, bridgeComponent.getUrl(), "data=" + Uri.encode(bridgeComponent.getData()), REQUEST_BRIDGE);
        }
    }

    /**
     * Expands or collapses locally and rebinds; no request is sent.
     */
    public void toggleCascade(CascadeComponent component) {
        if (!component.isExpanded()) {
            component.expand();
        } else {
            component.collapse();
        }
        refresh();
    }

    /**
     * Remembers which service-address component asked, so onNewAddress can write the created
     * address into it.
     */
    public void toNewAddress(AddressComponent3 component) {
        serviceAddressComponent = component;
        Navigator2.from(this).to("editAddress").forResult(REQUEST_NEW_ADDRESS).go();
    }
    
    /**
     * Validation gates creation: a null result shows a generic toast, a valid one logs tips and
     * station events then creates, and an invalid one scrolls to the offending row, toasts and
     * reports.
     */
    public void submit() {
		EventCenter2.getInstance().click("Button-ConfirmPay");
        Component2 townRemindComponent= engine.getComponent(ComponentTag.TOWN_REMIND,null);
        if(townRemindComponent instanceof AddressComponent4 ){
            EventCenter2.getInstance().click("buy_createOrder_button_submit_townRemind");
        }

        ValidateResult result = engine.validate();

        if (result != null) {
            if (result.valid) {
                PurchaseMonitor.trackInstallment(true, engine);
				commitAddressTipsCanShow();
				commitAddressTipsHasBeenShowed();
                commitAddressChangedCausedByAddressTips();
                submitWithStationTrack();


                create();
            } else {
                scrollToInvalidPosition(result);

                String msg = result.message;
                if (!TextUtils.isEmpty(msg)) {
                    TMToast.makeText(this, msg, 1).show();
                }
				
				commitValidateFail(result, msg);
				
            }
        }else {
            TMToast.makeText(this, "校验失败", 1).show();
        }
    }

    private void submitWithStationTrack() {
        AddressComponent2 addOp = (AddressComponent2) engine.getComponent(ComponentTag.ADDRESS,null);
        if(addOp != null && addOp.isStation()) {
            //提交驿站
            EventCenter2.getInstance().click("CN_B_URSCreateOrder");

        }
    }

	private void commitValidateFail(ValidateResult result, String msg) {
		JSONObject args = new JSONObject();
		args.put("msg", msg);
		commitBuySetBack(args, result == null? null: result.component== null? null: result.component.data, TYPE_VALIDE_FAIL);
		
	}
	
	private void commitAddressTipsCanShow() {
		if(engine.getComponentByType(ComponentType.FLOATTIPS) == null &&
				(addressComponentIndex >= 0 && listView.getChildCount() < adapter.getCount())) {
			EventCenter2.getInstance().click("submit_addressTips_enabled");
		}
	}

	private void commitAddressTipsHasBeenShowed() {
		if(addressTipsHasBeenShowed) {
			EventCenter2.getInstance().click("submit_addressTips_hasBeenShowed");
		}
	}
    private boolean addressChangedCausedByAddresstips;
    private void commitAddressChangedCausedByAddressTips() {
        if(addressChangedCausedByAddresstips) {
            EventCenter2.getInstance().click("submit_addressTips_causingAddressChanging");
        }
    }
    
    /**
     * Matches the invalid component by identity and scrolls three rows past it in the scroll
     * direction. Example with 10 rows: first visible 0 and i 5 give 8; first visible 7 and i 5
     * give 2; i 3 or less scrolling up gives 0.
     */
    private void scrollToInvalidPosition(ValidateResult result) {
        List<Component2> components = getComponents();
        if (components == null || components.isEmpty()) {
            return;
        }
        int size = components.size();
        for (int i = 0; i < size; i++) {
            if (components.get(i) == result.component) {

                int curPosition = listView.getFirstVisiblePosition();
                int targetPosition = curPosition < i ?
                        ((i + 3 < size) ? i + 3 : i) :
                        ((i - 3 > 0) ? i - 3 : 0);

                // A town-reminder row is remembered so the scroll listener blinks it on arrival;
                // if it is already first visible, it blinks now.
                if(result.component instanceof AddressComponent4) {
                    EventCenter2.getInstance().click("buy_createOrder_block_townRemind");
                    invalidComponentIndex = i;

                    if(i == curPosition) {
                        startBlinkAnimation(listView.getChildAt(0));
                    }
                }

                listView.smoothScrollToPosition(targetPosition);
                break;
            }
        }
    }
    /**
     * Fades from 1 to 0.4 over 500ms and repeats twice in reverse, giving fade, restore, fade over
     * 1500ms.
     */
    public void startBlinkAnimation(View view) {
        if(view != null) {
            AlphaAnimation alphaAnimation = new AlphaAnimation(1,0.4f);
            alphaAnimation.setDuration(500);
            alphaAnimation.setInterpolator(new LinearInterpolator());
            alphaAnimation.setRepeatCount(2);
            alphaAnimation.setRepeatMode(Animation.REVERSE);
            view.startAnimation(alphaAnimation);
        }
    }

    /**
     * Opens the service detail only when the map has a non-empty "serviceIds" value.
     */
    public void showServiceDetail(Map<String, String> map) {
        if (map != null) {
            String serviceIds = map.get("serviceIds");
            if (!TextUtils.isEmpty(serviceIds)) {
	            Fragment fragment = ServiceDetailFragment.newInstance(serviceIds, OrderQueryService.BizPages.buyPage);
	            showDrawer(fragment);
            }
        }
    }

	@Override
	public void dismissServiceDetail() {
        dl.closeDrawers();
    }

    /**
     * The fragment keeps a reference to the button component it describes.
     */
    public void showPreSale(ButtonComponent component) {
	    PreSaleFragment fragment = PreSaleFragment.newInstance(component.getPreSaleUrl(), component.getPreSaleTitle(), component.getPreSaleId());
	    fragment.component = component;
		showDrawer(fragment);
    }

    @Override
    public void dismissPreSale() {
        dl.closeDrawers();
    }
	/**
	 * Executing pending transactions attaches the fragment at once; opening is posted to the
	 * drawer's queue so it runs on a later message.
	 */
	private void showDrawer(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.dl_content, fragment).commit();
		getSupportFragmentManager().executePendingTransactions();

		dl.post(new Runnable() {
			public void run() {
				dl.openDrawer(dlContent);
			}
		});
	}

    /**
     * The adapter, scroll lookups and scrollToInvalidPosition all use this interceptor-filtered
     * list, so their positions agree.
     */
    private List<Component2> getComponents() {
        List<Component2> components = engine.model.components;
        return ComponentInterceptors.filterComponents(this, components);
    }

    /**
     * Returns null without an adapter or when the index is past its end.
     */
    public Component2 getComponent(int index) {
        if (adapter != null && index < adapter.getCount()) {
            return (Component2) adapter.getItem(index);
        }
        return null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 16 routes to onTownAddressUpdate.
        switch (requestCode) {
		case REQUEST_BRIDGE:
			onBridge(resultCode, data);
			break;
		case 16:
			onTownAddressUpdate(resultCode, data);
			break;
		case REQUEST_ADDRESS:
			onAddress(resultCode, data);
			break;
        case REQUEST_NEW_ADDRESS:
            onNewAddress(resultCode, data);
            
			break;
		default:
			break;
		}
    }

    /**
     * Applies the created address only on RESULT_OK with a remembered component and a non-null
     * converted option; no refresh or adjust is started here.
     */
    public void onNewAddress(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && serviceAddressComponent != null) {
            if (data != null && data.getExtras() != null) {
                AddressInfo addressInfo = (AddressInfo) data.getExtras().getParcelable("selected_address_info");
                AddressOption2 option = AddressOptionFactory.instance.convertAddress(addressInfo);
                if (option != null) {
                    serviceAddressComponent.setAddressOption(option);
                    serviceAddressComponent.setDeliveryId(option.getAddressId());
                }
            }
        }
    }
	
	private void onAddress(int resultCode, Intent data) {
        // Records whether the tips bar had been shown before this pick. With no address component,
        // as after the build-error dialog, the whole order is rebuilt.
        if (resultCode == RESULT_OK && data != null) {
            addressChangedCausedByAddresstips = addressTipsHasBeenShowed;
            if (addressComponent == null) {
                buildOrder();
            } else {
                long deliveryId = data.getLongExtra("selected_address_id", -1);
                // An id of -1 means no address came back, so the component is left unchanged.
                if (deliveryId != -1) {


                    boolean isStation = data.getBooleanExtra("extra_is_station", false);
                    // Picking a station restores the last normal address as default; otherwise the
                    // current delivery id, set before this pick, is remembered.
                    if(isStation) {
                        addressComponent.setStation(true);
                        addressComponent.setNormal(false);
                        if(!TextUtils.isEmpty(lastSelectedNormalAddressId)) {
                            addressComponent.setDefaultDeliveryId(lastSelectedNormalAddressId);
                        }
                    }else {
                        lastSelectedNormalAddressId = addressComponent.getDeliveryId();
                    }

                    // A store pick sets store data; any other pick sets the delivery id.
                    boolean isStore = data.getBooleanExtra("extra_is_store", false);
                    if(isStore) {
                        addressComponent.setStoreData(data.getStringExtra("extra_store_data"));
                    }
                    else {
                        addressComponent.setDeliveryId(Long.toString(deliveryId));
                    }
                }
            }
        } else if (addressComponent == null || resultCode == 4096) {
            toFinish(RESULT_CANCELED);
        }

	}

	/**
	 * Stores "bridge_data" on the component only on RESULT_OK with a component and data.
	 */
	private void onBridge(int resultCode, Intent data) {
        if (resultCode == RESULT_OK && bridgeComponent != null && data != null) {
            bridgeComponent.setData(data.getStringExtra("bridge_data"));
        }
    }

	/**
	 * On RESULT_OK the town reminder is marked not dismissed.
	 */
	private void onTownAddressUpdate(int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			AddressComponent4 townRemindComponent = (AddressComponent4) engine.getComponent(ComponentTag.TOWN_REMIND, null);
			if(townRemindComponent != null) townRemindComponent.setDismissed(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no options menu.
        return false;
    }
	
	public void toFinish(int code) {
		setResult(code);
		finish();
    }

    /**
     * Not cancelable, so the user must choose: the first item opens address editing for
     * REQUEST_ADDRESS, the second finishes the screen.
     */
    private void showAddressDialog(String msg) {
        String[] bt = {getString(R.string.tm_trade_confirm), getString(R.string.tm_trade_cancel)};

        ConfirmDialog2.ConfirmDialogBuilder builder = new ConfirmDialog2.ConfirmDialogBuilder(this);
        builder.setTitle(R.string.tm_trade_dialog_title);
        builder.setCancelable(false);
        builder.setMessage(msg);
        builder.setItems(bt, new DialogInterface.OnClickListener(){

            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                case 0:
                    dialog.dismiss();
                    Navigator2.from(TMOrderMbuyActivity.this).to("editAddress").forResult(REQUEST_ADDRESS).go();

                    break;
                case 1:
                    dialog.dismiss();
                    toFinish(RESULT_CANCELED);
                    break;
                default:
                    break;
                }
            }
        });
        builder.create().show();
    }
	
    /**
     * When finishActivity is true, both the button and any dismissal finish the screen with
     * RESULT_CANCELED.
     */
    private void showDialog(String msg, final boolean finishActivity) {
        String title = getString(R.string.tm_trade_dialog_title);
        String[] bt = {getString(R.string.tm_trade_confirm)};

		DialogUtils.showDialog(this, title, msg, new DialogUtils.SimpleDialogClickListener() {

			@Override
			public void onFirstClick(DialogInterface dialog) {
				if (finishActivity) {
					toFinish(RESULT_CANCELED);
				}
			}


            @Override
            public void onDismiss2(DialogInterface dialog) {
                if (finishActivity) {
                    toFinish(RESULT_CANCELED);
                }
            }
        }, bt);
    }

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each touch down, the keyboard is hidden unless the touch lands inside the focused
		// EditText; the event is always passed on.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {

			View v = getCurrentFocus();

			if (v instanceof EditText && ViewUtils2.isTouchInside(ev, v)) {
				// do nothing
			} else {
				ViewUtils.hideKeyboard(this);
			}
		}

		return super.dispatchTouchEvent(ev);
	}
    

    /**
     * Every event is cast to ComponentEvent and routed by id; CONSUMED is returned for every
     * event, including ids with no case.
     */
    class ActivityEventHandler extends AbstractEventSubscriber {

    	@Override
    	public EventResult handleEvent(Event event) {
    		return onEvent((ComponentEvent) event);
    	}
		
		@Override
		public EventResult onEvent(ComponentEvent event) {
			
			switch (event.getEventId()) {
			case EventIds.EVENT_ID_SELECT_ADDRESS:
				toAddress((AddressComponent2) event.component);
				break;
			case EventIds.EVENT_ID_INSTALLATION_ADDRESS_NEW:
				toNewAddress((AddressComponent3) event.component);
				break;
            case EventIds.EVENT_ID_ESTABLISH_BRIDGE:
                toBridge((BridgeComponent) event.component);
                break;
			case EventIds.EVENT_ID_CHECK_CASCADE:
				toggleCascade((CascadeComponent) event.component);
				break;
			case 2000:
                // Event 2000 carries its map in event.param rather than a component.
                showServiceDetail((Map<String, String>) event.param);
                break;
			case EventIds.EVENT_ID_SHOW_YUSHOU:
				showPreSale((ButtonComponent) event.component);
				break;
			case EventIds.EVENT_ID_MORE_YUSHOU:
				Navigator2.from(TMOrderMbuyActivity.this).to(((ButtonComponent) event.component).getPreSaleUrl()).go();
				break;
			case EventIds.EVENT_ID_SUBMIT:
			    // The tracker records the submit tap before validation, so failed validations are
			    // counted too.
			    if (purchaseTracker != null) {
				purchaseTracker.trackSubmit();
			    }
				submit();
				break;
			}
			
			return EventResult.CONSUMED;
		}
    }

	/**
	 * Set in initViews; used by the scroll listener and refresh.
	 */
	public FloatTipsHolder floatTipsViewHolder;
	public ListView listView;

}
