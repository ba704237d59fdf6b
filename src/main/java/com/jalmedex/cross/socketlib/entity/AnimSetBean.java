/*
 * A plain data holder mirroring the JSON shape {"bb":{"synchronise":…,"random":…}}. The nested
 * class holds the two boolean options, and the field names match the JSON keys for name-based
 * mapping.
 */
package com.jalmedex.cross.socketlib.entity;

/**
 * 波布动画配置
 */

public class AnimSetBean {

    /**
     * bb : {"synchronise":true,"random":true}
     */

    private BbBean bb;

    public BbBean getBb() {
        return bb;
    }

    public void setBb(BbBean bb) {
        this.bb = bb;
    }

    /**
     * Both flags default to false when they are absent.
     */
    public static class BbBean {
        /**
         * synchronise : true
         * random : true
         */
        private boolean synchronise;
        private boolean random;

        public boolean isSynchronise() {
            return synchronise;
        }

        public void setSynchronise(boolean synchronise) {
            this.synchronise = synchronise;
        }

        public boolean isRandom() {
            return random;
        }

        public void setRandom(boolean random) {
            this.random = random;
        }
    }
}
