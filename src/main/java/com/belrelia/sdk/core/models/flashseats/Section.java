package com.belrelia.sdk.core.models.flashseats;

/** A section of a venue the buyer may pick when looking for tickets. */
public class Section implements Cloneable {
    private String sectionTitle;
    private boolean isSelected;

    public String getSectionTitle() { return sectionTitle; }
    public void setSectionTitle(String sectionTitle) { this.sectionTitle = sectionTitle; }
    public boolean getIsSelected() { return isSelected; }
    public void setIsSelected(boolean isSelected) { this.isSelected = isSelected; }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
