#!/usr/bin/env python3
"""Stand-in for the results API that the app reads (https://results.example/api/...), which can't be
reached here. Listens on 127.0.0.1 only and answers the app's five paths from one JSON data file,
read again on every request:

    python3 stubs/results_api.py stubs/sample-data.json 8765

The data file holds "draws" (date, fr, sr), "common_numbers" (date, city, first_direct, first_house,
first_ending, second_direct, second_house, second_ending) and "dreams" (dream, direct, house,
ending); dates are year-month-day. The current result is the newest draw, the previous result the
one before it, the history every draw newest first, the common numbers those of the newest date and
the dreams the list as stored. A path with no answer gets 404."""
import json
import sys
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer


def answer(path, data):
    draws = sorted(data["draws"], key=lambda draw: draw["date"], reverse=True)
    if path == "/api/current-result.php":
        return draws[0] if draws else None
    if path == "/api/previous-results.php":
        return draws[1] if len(draws) > 1 else None
    if path == "/api/previous-result.php":
        return draws
    if path == "/api/common-number.php":
        return max(data["common_numbers"], key=lambda common: common["date"], default=None)
    if path == "/api/dreams.php":
        return data["dreams"]
    return None


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        with open(self.server.data_file, encoding="utf-8") as f:
            body = answer(self.path.split("?")[0], json.load(f))
        if body is None:
            self.send_error(404)
            return
        raw = json.dumps(body).encode("utf-8")
        self.send_response(200)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(raw)))
        self.end_headers()
        self.wfile.write(raw)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[2])), Handler)
    server.data_file = sys.argv[1]
    server.serve_forever()
