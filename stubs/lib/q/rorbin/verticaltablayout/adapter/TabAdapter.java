/*
 * Stand-in for VerticalTabLayout (q.rorbin.verticaltablayout.adapter.TabAdapter): supplies the tabs
 * of a VerticalTabLayout (count, and per tab its badge, icon, title and background resource;
 * background 0 = default, negative = none).
 */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
