/*
 * Holds the settings of one image filter as a boolean, four ints and thirteen strings (names,
 * folder, blend types and image paths). Instances come from FilterBuilder, because the constructor
 * is package-private, and only adjustLevel can change after build. equals, hashCode and toString
 * all cover the same 18 fields. copy() and clone() rebuild an equal instance through the builder
 * rather than through Object.clone.
 */
package unnamed;

/**
 * 滤镜
 */
public class Filter implements Cloneable {
    /**
     * Scalar settings. A builder that never sets them leaves false and 0, which equals and
     * hashCode treat as ordinary values.
     */
    private boolean assetFilter;
    private int assetFilterLevel;
    private int colorBlendValue;
    private int skyColorBlendValue;
    /**
     * adjustLevel is the only field with a setter on Filter itself. Changing it changes hashCode,
     * so an instance held in a hash-based set or map key must be removed before the change and
     * re-added after it.
     */
    private int adjustLevel;
    private String adjustLevelTag;

    /**
     * String settings. Any of them may be null, since the builder does no checks, and equals,
     * hashCode and toString all handle null.
     */
    private String name;
    private String fullName;
    private String codeName;
    private String containFolder;
    private String lookupImagePath;
    private String colorImagePath;
    private String colorBlendType;
    private String iconPath;
    private String skyImagePath;
    private String skyLookupPath;
    private String skyColorPath;
    private String skyColorBlendType;

    /**
     * Does not call super.clone(), so the declared CloneNotSupportedException is never thrown
     * here; the result is a new Filter from copy() that refers to the same String instances.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return this.copy();
    }

    /**
     * Outside this package, instances come only from FilterBuilder.build(), which passes its
     * fields in exactly this order. Adding a field means updating this list, the builder, equals,
     * hashCode, toString and copy together.
     */
    Filter(boolean assetFilter, int assetFilterLevel, int colorBlendValue, int skyColorBlendValue, int adjustLevel, String adjustLevelTag, String name, String fullName, String codeName, String containFolder, String lookupImagePath, String colorImagePath, String colorBlendType, String iconPath, String skyImagePath, String skyLookupPath, String skyColorPath, String skyColorBlendType) {
        this.assetFilter = assetFilter;
        this.assetFilterLevel = assetFilterLevel;
        this.colorBlendValue = colorBlendValue;
        this.skyColorBlendValue = skyColorBlendValue;
        this.adjustLevel = adjustLevel;
        this.adjustLevelTag = adjustLevelTag;
        this.name = name;
        this.fullName = fullName;
        this.codeName = codeName;
        this.containFolder = containFolder;
        this.lookupImagePath = lookupImagePath;
        this.colorImagePath = colorImagePath;
        this.colorBlendType = colorBlendType;
        this.iconPath = iconPath;
        this.skyImagePath = skyImagePath;
        this.skyLookupPath = skyLookupPath;
        this.skyColorPath = skyColorPath;
        this.skyColorBlendType = skyColorBlendType;
    }

    /**
     * Each call returns a fresh builder whose fields start as false, 0 or null.
     */
    public static FilterBuilder builder() {
        return new FilterBuilder();
    }

    /**
     * Identical to builder(); copy() goes through this one.
     */
    public static FilterBuilder defaultBuilder() {
        return builder();
    }

    /**
     * Mutates this instance in place; copies made earlier keep their old adjustLevel.
     */
    public void setAdjustLevel(int adjustLevel) {
        this.adjustLevel = adjustLevel;
    }

    /**
     * equals calls this on the other object, so a subclass overriding it can refuse equality in
     * both directions; here any Filter qualifies.
     */
    public boolean canEqual(Object other) {
        return other instanceof Filter;
    }

    /**
     * equals, hashCode and toString read through these getters rather than the fields, so a
     * subclass overriding a getter changes those results too.
     */
    public boolean isAssetFilter() {
        return this.assetFilter;
    }

    public int getAssetFilterLevel() {
        return this.assetFilterLevel;
    }

    public int getColorBlendValue() {
        return this.colorBlendValue;
    }

    public int getSkyColorBlendValue() {
        return this.skyColorBlendValue;
    }

    /**
     * Compares the boolean and the ints first, then the 13 strings in declaration order, and
     * returns false at the first difference. Two null strings count as equal; a null against a
     * non-null counts as different.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof Filter)) {
            return false;
        } else {
            Filter other = (Filter) o;
            // Asking the other object keeps equals symmetric when the other is a subclass with a
            // stricter canEqual.
            if (!other.canEqual(this)) {
                return false;
            } else if (this.isAssetFilter() != other.isAssetFilter()) {
                return false;
            } else if (this.getAssetFilterLevel() != other.getAssetFilterLevel()) {
                return false;
            } else if (this.getColorBlendValue() != other.getColorBlendValue()) {
                return false;
            } else if (this.getSkyColorBlendValue() != other.getSkyColorBlendValue()) {
                return false;
            } else if (this.getAdjustLevel() != other.getAdjustLevel()) {
                return false;
            } else {
                Object this$adjustLevelTag = this.getAdjustLevelTag();
                Object other$adjustLevelTag = other.getAdjustLevelTag();
                // Null-aware test that is true when the tags differ, for example null vs "a" or
                // "a" vs "b", and false for null vs null.
                if (this$adjustLevelTag == null ? other$adjustLevelTag != null : !this$adjustLevelTag.equals(other$adjustLevelTag))
                    return false;

                Object this$name = this.getName();
                Object other$name = other.getName();
                if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;

                Object this$fullName = this.getFullName();
                Object other$fullName = other.getFullName();
                if (this$fullName == null ? other$fullName != null : !this$fullName.equals(other$fullName))
                    return false;

                Object this$codeName = this.getCodeName();
                Object other$codeName = other.getCodeName();
                if (this$codeName == null ? other$codeName != null : !this$codeName.equals(other$codeName))
                    return false;

                Object this$containFolder = this.getContainFolder();
                Object other$containFolder = other.getContainFolder();
                if (this$containFolder == null ? other$containFolder != null : !this$containFolder.equals(other$containFolder))
                    return false;

                Object this$lookupImagePath = this.getLookupImagePath();
                Object other$lookupImagePath = other.getLookupImagePath();
                if (this$lookupImagePath == null ? other$lookupImagePath != null : !this$lookupImagePath.equals(other$lookupImagePath))
                    return false;

                Object this$colorImagePath = this.getColorImagePath();
                Object other$colorImagePath = other.getColorImagePath();
                if (this$colorImagePath == null ? other$colorImagePath != null : !this$colorImagePath.equals(other$colorImagePath))
                    return false;

                Object this$colorBlendType = this.getColorBlendType();
                Object other$colorBlendType = other.getColorBlendType();
                if (this$colorBlendType == null ? other$colorBlendType != null : !this$colorBlendType.equals(other$colorBlendType))
                    return false;

                Object this$iconPath = this.getIconPath();
                Object other$iconPath = other.getIconPath();
                if (this$iconPath == null ? other$iconPath != null : !this$iconPath.equals(other$iconPath))
                    return false;

                Object this$skyImagePath = this.getSkyImagePath();
                Object other$skyImagePath = other.getSkyImagePath();
                if (this$skyImagePath == null ? other$skyImagePath != null : !this$skyImagePath.equals(other$skyImagePath))
                    return false;

                Object this$skyLookupPath = this.getSkyLookupPath();
                Object other$skyLookupPath = other.getSkyLookupPath();
                if (this$skyLookupPath == null ? other$skyLookupPath != null : !this$skyLookupPath.equals(other$skyLookupPath))
                    return false;

                Object this$skyColorPath = this.getSkyColorPath();
                Object other$skyColorPath = other.getSkyColorPath();
                if (this$skyColorPath == null ? other$skyColorPath != null : !this$skyColorPath.equals(other$skyColorPath))
                    return false;

                Object this$skyColorBlendType = this.getSkyColorBlendType();
                Object other$skyColorBlendType = other.getSkyColorBlendType();
                // The last field decides the result directly instead of falling through to a final
                // return true.
                if (this$skyColorBlendType == null) {
                    return other$skyColorBlendType == null;
                } else return this$skyColorBlendType.equals(other$skyColorBlendType);
            }
        }
    }

    public int getAdjustLevel() {
        return this.adjustLevel;
    }

    public String getAdjustLevelTag() {
        return this.adjustLevelTag;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Combines the same 18 fields that equals compares, so equal filters always get equal hashes.
     * The int arithmetic may overflow, which only wraps the value.
     */
    public int hashCode() {
        int PRIME = 59;
        int result = 1;
        // The flag contributes 79 for true and 97 for false. Starting from 1, the first step gives
        // 1*59+79 = 138 or 1*59+97 = 156.
        result = result * PRIME + (this.isAssetFilter() ? 79 : 97);
        result = result * PRIME + this.getAssetFilterLevel();
        result = result * PRIME + this.getColorBlendValue();
        result = result * PRIME + this.getSkyColorBlendValue();
        result = result * PRIME + this.getAdjustLevel();
        Object $adjustLevelTag = this.getAdjustLevelTag();
        // A null string contributes 43 instead of a hashCode, which matches equals, where two
        // nulls are equal.
        result = result * PRIME + ($adjustLevelTag == null ? 43 : $adjustLevelTag.hashCode());
        Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        Object $fullName = this.getFullName();
        result = result * PRIME + ($fullName == null ? 43 : $fullName.hashCode());
        Object $codeName = this.getCodeName();
        result = result * PRIME + ($codeName == null ? 43 : $codeName.hashCode());
        Object $containFolder = this.getContainFolder();
        result = result * PRIME + ($containFolder == null ? 43 : $containFolder.hashCode());
        Object $lookupImagePath = this.getLookupImagePath();
        result = result * PRIME + ($lookupImagePath == null ? 43 : $lookupImagePath.hashCode());
        Object $colorImagePath = this.getColorImagePath();
        result = result * PRIME + ($colorImagePath == null ? 43 : $colorImagePath.hashCode());
        Object $colorBlendType = this.getColorBlendType();
        result = result * PRIME + ($colorBlendType == null ? 43 : $colorBlendType.hashCode());
        Object $iconPath = this.getIconPath();
        result = result * PRIME + ($iconPath == null ? 43 : $iconPath.hashCode());
        Object $skyImagePath = this.getSkyImagePath();
        result = result * PRIME + ($skyImagePath == null ? 43 : $skyImagePath.hashCode());
        Object $skyLookupPath = this.getSkyLookupPath();
        result = result * PRIME + ($skyLookupPath == null ? 43 : $skyLookupPath.hashCode());
        Object $skyColorPath = this.getSkyColorPath();
        result = result * PRIME + ($skyColorPath == null ? 43 : $skyColorPath.hashCode());
        Object $skyColorBlendType = this.getSkyColorBlendType();
        result = result * PRIME + ($skyColorBlendType == null ? 43 : $skyColorBlendType.hashCode());
        return result;
    }

    public String getFullName() {
        return this.fullName;
    }

    public String getCodeName() {
        return this.codeName;
    }

    public String getContainFolder() {
        return this.containFolder;
    }

    public String getLookupImagePath() {
        return this.lookupImagePath;
    }

    public String getColorImagePath() {
        return this.colorImagePath;
    }

    public String getColorBlendType() {
        return this.colorBlendType;
    }

    public String getIconPath() {
        return this.iconPath;
    }

    public String getSkyImagePath() {
        return this.skyImagePath;
    }

    public String getSkyLookupPath() {
        return this.skyLookupPath;
    }

    public String getSkyColorPath() {
        return this.skyColorPath;
    }

    public String getSkyColorBlendType() {
        return this.skyColorBlendType;
    }

    /**
     * Lists every field by name in declaration order; null strings print as "null".
     */
    public String toString() {
        return "Filter(assetFilter=" + this.isAssetFilter() + ", assetFilterLevel=" + this.getAssetFilterLevel() + ", colorBlendValue=" + this.getColorBlendValue() + ", skyColorBlendValue=" + this.getSkyColorBlendValue() + ", adjustLevel=" + this.getAdjustLevel() + ", adjustLevelTag=" + this.getAdjustLevelTag() + ", name=" + this.getName() + ", fullName=" + this.getFullName() + ", codeName=" + this.getCodeName() + ", containFolder=" + this.getContainFolder() + ", lookupImagePath=" + this.getLookupImagePath() + ", colorImagePath=" + this.getColorImagePath() + ", colorBlendType=" + this.getColorBlendType() + ", iconPath=" + this.getIconPath() + ", skyImagePath=" + this.getSkyImagePath() + ", skyLookupPath=" + this.getSkyLookupPath() + ", skyColorPath=" + this.getSkyColorPath() + ", skyColorBlendType=" + this.getSkyColorBlendType() + ")";
    }

    /**
     * Passes each of the 18 fields through the builder, so the result equals this instance and has
     * the same hashCode. A later setAdjustLevel on either object does not affect the other.
     */
    public Filter copy() {
        return Filter.defaultBuilder().setAssetFilter(this.assetFilter).setAssetFilterLevel(this.assetFilterLevel).setColorBlendValue(this.colorBlendValue).setAdjustLevel(this.adjustLevel).setName(this.name).setFullName(this.fullName).setCodeName(this.codeName).setContainFolder(this.containFolder).setLookupImagePath(this.lookupImagePath).setColorImagePath(this.colorImagePath).setColorBlendType(this.colorBlendType).setSkyImagePath(this.skyImagePath).setIconPath(this.iconPath).setSkyLookupPath(this.skyLookupPath).setAdjustLevelTag(this.adjustLevelTag).setSkyColorBlendValue(this.skyColorBlendValue).setSkyColorBlendType(this.skyColorBlendType).setSkyColorPath(this.skyColorPath).build();
    }

    /**
     * Mutable builder with one fluent setter per Filter field, each returning this so calls can be
     * chained. Fields never set stay false, 0 or null.
     */
    public static class FilterBuilder {
        private boolean assetFilter;
        private int assetFilterLevel;
        private int colorBlendValue;
        private int skyColorBlendValue;
        private int adjustLevel;
        private String adjustLevelTag;
        private String name;
        private String fullName;
        private String codeName;
        private String containFolder;
        private String lookupImagePath;
        private String colorImagePath;
        private String colorBlendType;
        private String iconPath;
        private String skyImagePath;
        private String skyLookupPath;
        private String skyColorPath;
        private String skyColorBlendType;

        /**
         * Package-private, so outside code gets a builder only through Filter.builder() or
         * Filter.defaultBuilder().
         */
        FilterBuilder() {
        }

        /**
         * Setters may be called in any order and any number of times; the last value set is the
         * one build() uses.
         */
        public FilterBuilder setAssetFilterLevel(int assetFilterLevel) {
            this.assetFilterLevel = assetFilterLevel;
            return this;
        }

        public FilterBuilder setAdjustLevelTag(String adjustLevelTag) {
            this.adjustLevelTag = adjustLevelTag;
            return this;
        }

        public FilterBuilder setAssetFilter(boolean assetFilter) {
            this.assetFilter = assetFilter;
            return this;
        }

        /**
         * Each call creates a new Filter from the current builder state, so one builder can
         * produce several filters, and later setter calls do not change filters already built.
         */
        public Filter build() {
            return new Filter(this.assetFilter, this.assetFilterLevel, this.colorBlendValue, this.skyColorBlendValue, this.adjustLevel, this.adjustLevelTag, this.name, this.fullName, this.codeName, this.containFolder, this.lookupImagePath, this.colorImagePath, this.colorBlendType, this.iconPath, this.skyImagePath, this.skyLookupPath, this.skyColorPath, this.skyColorBlendType);
        }

        public FilterBuilder setColorBlendValue(int colorBlendValue) {
            this.colorBlendValue = colorBlendValue;
            return this;
        }

        public FilterBuilder setName(String name) {
            this.name = name;
            return this;
        }

        public FilterBuilder setSkyColorBlendValue(int skyColorBlendValue) {
            this.skyColorBlendValue = skyColorBlendValue;
            return this;
        }

        public FilterBuilder setFullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public FilterBuilder setAdjustLevel(int adjustLevel) {
            this.adjustLevel = adjustLevel;
            return this;
        }

        public FilterBuilder setCodeName(String codeName) {
            this.codeName = codeName;
            return this;
        }

        public FilterBuilder setContainFolder(String containFolder) {
            this.containFolder = containFolder;
            return this;
        }

        public FilterBuilder setLookupImagePath(String lookupImagePath) {
            this.lookupImagePath = lookupImagePath;
            return this;
        }

        public FilterBuilder setColorImagePath(String colorImagePath) {
            this.colorImagePath = colorImagePath;
            return this;
        }

        public FilterBuilder setColorBlendType(String colorBlendType) {
            this.colorBlendType = colorBlendType;
            return this;
        }

        public FilterBuilder setIconPath(String iconPath) {
            this.iconPath = iconPath;
            return this;
        }

        public FilterBuilder setSkyImagePath(String skyImagePath) {
            this.skyImagePath = skyImagePath;
            return this;
        }

        public FilterBuilder setSkyLookupPath(String skyLookupPath) {
            this.skyLookupPath = skyLookupPath;
            return this;
        }

        public FilterBuilder setSkyColorPath(String skyColorPath) {
            this.skyColorPath = skyColorPath;
            return this;
        }

        public FilterBuilder setSkyColorBlendType(String skyColorBlendType) {
            this.skyColorBlendType = skyColorBlendType;
            return this;
        }

        /**
         * Shows the builder's current values in the same field order as Filter.toString.
         */
        public String toString() {
            return "Filter.FilterBuilder(assetFilter=" + this.assetFilter + ", assetFilterLevel=" + this.assetFilterLevel + ", colorBlendValue=" + this.colorBlendValue + ", skyColorBlendValue=" + this.skyColorBlendValue + ", adjustLevel=" + this.adjustLevel + ", adjustLevelTag=" + this.adjustLevelTag + ", name=" + this.name + ", fullName=" + this.fullName + ", codeName=" + this.codeName + ", containFolder=" + this.containFolder + ", lookupImagePath=" + this.lookupImagePath + ", colorImagePath=" + this.colorImagePath + ", colorBlendType=" + this.colorBlendType + ", iconPath=" + this.iconPath + ", skyImagePath=" + this.skyImagePath + ", skyLookupPath=" + this.skyLookupPath + ", skyColorPath=" + this.skyColorPath + ", skyColorBlendType=" + this.skyColorBlendType + ")";
        }
    }
}
