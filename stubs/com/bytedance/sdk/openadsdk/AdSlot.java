/*
 * Holds request settings filled in by the nested Builder, which writes straight into one AdSlot
 * and returns that same object from build.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ (Pangle) ad SDK: the description of one ad request.
 */
public class AdSlot {
    private String codeId;
    private boolean supportDeepLink;
    private float expressWidth;
    private float expressHeight;
    private int imageWidth;
    private int imageHeight;
    private String rewardName;
    private int rewardAmount;
    private int adCount = 1;
    private String userId;
    private String mediaExtra;
    private int orientation;

    public String getCodeId() {
        return codeId;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    @Override
    public String toString() {
        return "AdSlot{codeId=" + codeId + ", deepLink=" + supportDeepLink + ", express="
                + expressWidth + "x" + expressHeight + ", image=" + imageWidth + "x" + imageHeight
                + ", reward=" + rewardAmount + " " + rewardName + ", count=" + adCount + ", user="
                + userId + ", extra=" + mediaExtra + ", orientation=" + orientation + "}";
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            slot.supportDeepLink = support;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imageWidth = width;
            slot.imageHeight = height;
            return this;
        }

        public Builder setRewardName(String name) {
            slot.rewardName = name;
            return this;
        }

        public Builder setRewardAmount(int amount) {
            slot.rewardAmount = amount;
            return this;
        }

        public Builder setAdCount(int count) {
            slot.adCount = count;
            return this;
        }

        public Builder setUserID(String userId) {
            slot.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String extra) {
            slot.mediaExtra = extra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            slot.orientation = orientation;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
