// Stand-in for Fabric's Kit (not served): the base type of the kits passed to Fabric.with.
package io.fabric.sdk.android;

public abstract class Kit {
}
