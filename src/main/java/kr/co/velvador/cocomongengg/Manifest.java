package kr.co.velvador.cocomongengg;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
    public static final class permission {
        /**
         * Permission name for GCM messages, bound to this package name.
         */
        public static final String C2D_MESSAGE="kr.co.velvador.cocomongengg.permission.C2D_MESSAGE";
    }
}
