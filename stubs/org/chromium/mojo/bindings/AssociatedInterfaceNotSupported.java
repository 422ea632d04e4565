// Stand-in for Chromium's Mojo Java library (org.chromium.mojo.bindings), written from the calls of
// the generated mojom bindings in this tree. Associated interfaces share a pipe with their parent; this
// library does not carry them (they are encoded and decoded only as absent).
package org.chromium.mojo.bindings;

public class AssociatedInterfaceNotSupported {}
