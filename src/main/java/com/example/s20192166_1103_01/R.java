package com.example.s20192166_1103_01;

public final class R {
	private R() {}

	public static final class color {
		private color() {}

		public static final int black = 0x7f050021;
		public static final int purple_200 = 0x7f050242;
		public static final int purple_500 = 0x7f050243;
		public static final int purple_700 = 0x7f050244;
		public static final int teal_200 = 0x7f050252;
		public static final int teal_700 = 0x7f050253;
		public static final int white = 0x7f050259;
	}

	public static final class drawable {
		private drawable() {}

		public static final int ic_launcher_background = 0x7f070067;
		public static final int ic_launcher_foreground = 0x7f070068;
	}

	public static final class id {
		private id() {}

		public static final int btn_sendData = 0x7f080062;
		public static final int et_message = 0x7f0800b9;
		public static final int progressBar = 0x7f080155;
		public static final int tv_receive = 0x7f0801d1;
	}

	public static final class layout {
		private layout() {}

		public static final int activity_main = 0x7f0b001c;
	}

	public static final class mipmap {
		private mipmap() {}

		public static final int ic_launcher = 0x7f0c0000;
		public static final int ic_launcher_round = 0x7f0c0001;
	}

	public static final class string {
		private string() {}

		public static final int app_name = 0x7f0e001c;
		public static final int file_empty = 0x7f0e0029;
		public static final int file_log_name = 0x7f0e002a;
		public static final int file_save = 0x7f0e002b;
		public static final int receive_message = 0x7f0e007c;
		public static final int receive_message_empty = 0x7f0e007d;
		public static final int send = 0x7f0e007f;
		public static final int send_message = 0x7f0e0080;
		public static final int send_message_empty = 0x7f0e0081;
		public static final int send_message_input = 0x7f0e0082;
		public static final int server_url = 0x7f0e0083;
	}

	public static final class style {
		private style() {}

		public static final int Theme_S20192166_1103_01 = 0x7f0f025d;
	}

	public static final class xml {
		private xml() {}

		public static final int backup_rules = 0x7f110000;
		public static final int data_extraction_rules = 0x7f110001;
	}
}
