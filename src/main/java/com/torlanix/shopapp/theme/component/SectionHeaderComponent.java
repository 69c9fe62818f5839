package com.torlanix.shopapp.theme.component;

import com.torlanix.data.model.shopapp.home.ShopHomeTemplateComponent;

/**
 * Header row placed before a section. It carries its own title, background colour and whether it
 * can be tapped.
 */
public final class SectionHeaderComponent extends ThemeComponent {
    public String title;
    public boolean clickable;
    public int backgroundColor;

    /**
     * The header can be tapped only when clickable is true. The colour is stored as given.
     */
    public SectionHeaderComponent(ShopHomeTemplateComponent component, String componentHeaderTitle, int backgroundColor, boolean clickable) {
        super(component);
        this.title = componentHeaderTitle;
        this.clickable = clickable;
        this.backgroundColor = backgroundColor;
    }

    /**
     * Always keyed by name, with a prefix so that it never equals the key of the section it heads.
     * For example, "Hot" gives "SectionHeader_Hot".
     */
    @Override
    public final String getKey() {
        return "SectionHeader_" + super.getName();
    }
}
