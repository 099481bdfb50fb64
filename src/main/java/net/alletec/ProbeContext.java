/*
 * Empty holder shared by one probe's start consumer and response mapper.
 */
package net.alletec;

public class ProbeContext {
}
