// Stand-in for the ad layer's load plan (waterfall) builder.
package unnamed;

public class WaterfallBuilder {
    public static class PlanBuilder {
        public PlanBuilder withKinds(AdTypes.AdKind... kinds) {
            return this;
        }

        public PlanBuilder withFormats(AdFormat... formats) {
            return this;
        }

        public PlanBuilder withConfig(AdTypes.AdConfig config) {
            return this;
        }

        public PlanBuilder setWeight(AdFormat format, AdTypes.AdKind kind, int weight) {
            return this;
        }

        public WaterfallBuilder build() {
            return new WaterfallBuilder();
        }
    }
}
