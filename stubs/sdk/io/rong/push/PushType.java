// Stand-in for the RongCloud push SDK: the channel a push came through; the stand-in has only its own.
package io.rong.push;

public enum PushType {
    RONG
}
