/*
 * A subclass of LeanActivity that declares no members of its own, so it behaves exactly like its
 * parent.
 */
package com.renlebex.model;

public class DummyActivity extends LeanActivity {
}
