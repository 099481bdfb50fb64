/*
 * Lets the owner of a length limit push a new maximum into an implementing filter.
 */
package app.ui.filter;

/**
 * 最大长度 接收者
 *
 */
public interface MaxLengthReceiver {

    void setMaxLength(int len);
}
