/*
 * A protobuf message carrying one optional Long, msg_id, in field 1, along with unrecognised
 * fields kept as raw bytes so they survive a decode and re-encode. The companion ADAPTER writes
 * field 1 only when msg_id is non-null and then the kept unknown bytes, and encodedSize has to
 * report exactly that count. Decoding loops over tags until the reader returns -1 and routes field
 * 1 through the same adapter used for sizing and encoding. newBuilder and Builder carry both
 * msg_id and the unknown bytes across.
 */
package com.zentatix.net.ws.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import okio.Buffer
import okio.ByteString

/**
 * Represents metadata for a WebSocket message, specifically containing the message identifier.
 *
 * @property msg_id The identifier of the WebSocket message.
 */
class Meta @JvmOverloads constructor(
  @JvmField
  val msg_id: Long?,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Meta, Meta.Builder>(ADAPTER, unknownFields) {

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.msg_id = msg_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Meta) return false
    // A null msg_id and 0L are different values here, so a Meta with no id does not equal one
    // whose id is zero.
    return unknownFields == other.unknownFields &&
        msg_id == other.msg_id
  }

  override fun hashCode(): Int {
    // 0 in the cached hashCode field means not yet computed; null msg_id adds 0 to the
    // unknown-bytes hash after the multiply by 37.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (msg_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // msg_id is listed only when set, so a Meta without one prints as Meta{}.
    if (msg_id != null) result += """msg_id=$msg_id"""
    return result.joinToString(prefix = "Meta{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Meta, Builder>() {
    @JvmField
    var msg_id: Long? = null

    override fun build(): Meta {
      return Meta(
        msg_id = msg_id,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val DEFAULT_MSG_ID: Long? = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<Meta> = object : ProtoAdapter<Meta>(
      FieldEncoding.LENGTH_DELIMITED, 
      Meta::class.java
    ) {
      override fun encodedSize(value: Meta): Int {
        var size = value.unknownFields.size
        // Sizing uses the same adapter as encode and decode, so the counted length and the written
        // bytes stay equal.
        size += if (value.msg_id != null) ProtoAdapter.e.encodedSizeWithTag(1, value.msg_id) else 0
        return size
      }

      override fun encode(writer: ProtoWriter, value: Meta) {
        if (value.msg_id != null) ProtoAdapter.e.encodeWithTag(writer, 1, value.msg_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Meta {
        var unknownFields = ByteString.EMPTY
        val token = reader.beginMessage()
        var buffer: Buffer? = null
        var msg_id: Long? = null
        var writer: ProtoWriter? = null
        while (true) {
          val tag = reader.nextTag()
          if (tag == -1) break
          when (tag) {
            // A repeated field 1 overwrites the value read before it.
            1 -> msg_id = ProtoAdapter.e.decode(reader)
            else -> {
              // Unknown fields are re-encoded into a side buffer so they are kept on the message.
              val fieldEncoding = reader.peekFieldEncoding()!!
              // The raw value has to be read even though its meaning is unknown, because that is
              // what moves the reader past the field.
              val fieldValue = fieldEncoding.rawProtoAdapter().decode(reader)
              if (buffer == null) {
                buffer = Buffer()
                writer = ProtoWriter(buffer)
                writer.writeBytes(unknownFields)
                unknownFields = ByteString.EMPTY
              }
              @Suppress("UNCHECKED_CAST")
              (fieldEncoding.rawProtoAdapter() as ProtoAdapter<Any>).encodeWithTag(writer!!, tag, fieldValue)
            }
          }
        }
        // Closes the scope opened by beginMessage and has to receive that same token.
        reader.endMessage(token)
        // When no unknown tag was seen, buffer stays null and the empty unknownFields is used
        // instead.
        return Meta(
          msg_id = msg_id,
          unknownFields = if (buffer != null) buffer.Y() else unknownFields
        )
      }
    }

    private const val serialVersionUID: Long = 0L
  }
}
