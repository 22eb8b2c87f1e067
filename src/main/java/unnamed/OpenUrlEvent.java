/*
 * Carries the url to open and passes the fixed value 1015 to the ComponentEvent constructor.
 */
package unnamed;

import android.content.Context;

/**
 * 
 * 用来打开链接的事件
 */
public class OpenUrlEvent extends ComponentEvent {

	public String url;
	
	public OpenUrlEvent(Context context,Component2 component,String url) {
		super(context, component, 1015);
		this.url = url;
	}

}
