// Stand-in for the unserved Vungle publisher SDK: the orientation of an ad play.
package com.vungle.publisher;

public enum Orientation {
    autoRotate
}
