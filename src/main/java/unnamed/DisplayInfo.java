/*
 * Plain public-field holder for display text, titles, a type, a highlight flag and basic info.
 */
package unnamed;

import com.taobao.order.template.BasicInfo;

public class DisplayInfo {

    public String text;
    public String title;
    public String subtitle;
    public int type;
    public boolean highlighted;
    public BasicInfo basicInfo;
}
